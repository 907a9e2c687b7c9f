package standin;

/** The stand-in web service's career scripts (see StandInServer). */
final class CareerScripts {

	private CareerScripts() {
	}

	static void register(StandInServer server) {
	}
}
