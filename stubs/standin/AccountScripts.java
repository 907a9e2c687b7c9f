package standin;

/** The stand-in web service's account scripts (see StandInServer). */
final class AccountScripts {

	private AccountScripts() {
	}

	static void register(StandInServer server) {
	}
}
