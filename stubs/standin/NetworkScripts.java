package standin;

/** The stand-in web service's network scripts (see StandInServer). */
final class NetworkScripts {

	private NetworkScripts() {
	}

	static void register(StandInServer server) {
	}
}
