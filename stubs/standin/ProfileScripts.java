package standin;

/** The stand-in web service's profile scripts (see StandInServer). */
final class ProfileScripts {

	private ProfileScripts() {
	}

	static void register(StandInServer server) {
	}
}
