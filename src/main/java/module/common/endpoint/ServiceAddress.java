package module.common.endpoint;

/**
 * The web service's addresses. The system property "dalvavel.service", when set (for example to
 * http://127.0.0.1:8080/ for the local stand-in), takes the place of the scheme and host of each
 * address that the app names; without it the named address stays as it is.
 */
public final class ServiceAddress {

	public static final String SETTING = "dalvavel.service";

	private ServiceAddress() {
	}

	public static String of(String address) {
		String base = System.getProperty(SETTING);
		if (base == null || base.isEmpty()) {
			return address;
		}
		return (base.endsWith("/") ? base : base + "/") + address.replaceFirst("^[a-z]+://[^/]+/?", "");
	}
}
