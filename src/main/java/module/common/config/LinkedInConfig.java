package module.common.config;

/**
 * The LinkedIn application keys that sign the share requests. The real keys are not kept in the
 * source: put them in place of the placeholders.
 */
public class LinkedInConfig {

	public static final String clientId = "YOUR_LINKEDIN_CLIENT_ID";
	public static final String clientSecret = "YOUR_LINKEDIN_CLIENT_SECRET";
}
