package standin;

/** The stand-in web service's wall scripts (see StandInServer). */
final class WallScripts {

	private WallScripts() {
	}

	static void register(StandInServer server) {
	}
}
