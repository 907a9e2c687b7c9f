package standin;

/** The stand-in web service's setting scripts (see StandInServer). */
final class SettingScripts {

	private SettingScripts() {
	}

	static void register(StandInServer server) {
	}
}
