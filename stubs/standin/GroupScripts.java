package standin;

/** The stand-in web service's group scripts (see StandInServer). */
final class GroupScripts {

	private GroupScripts() {
	}

	static void register(StandInServer server) {
	}
}
