package standin;

/** The stand-in web service's message scripts (see StandInServer). */
final class MessageScripts {

	private MessageScripts() {
	}

	static void register(StandInServer server) {
	}
}
