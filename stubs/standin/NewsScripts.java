package standin;

/** The stand-in web service's news scripts (see StandInServer). */
final class NewsScripts {

	private NewsScripts() {
	}

	static void register(StandInServer server) {
	}
}
