package standin;

/** The stand-in web service's auth scripts (see StandInServer). */
final class AuthScripts {

	private AuthScripts() {
	}

	static void register(StandInServer server) {
	}
}
