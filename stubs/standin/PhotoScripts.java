package standin;

/** The stand-in web service's photo scripts (see StandInServer). */
final class PhotoScripts {

	private PhotoScripts() {
	}

	static void register(StandInServer server) {
	}
}
