package standin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for LinkedIn's OAuth 1.0a sign-in and its share API, which the app reaches at the setting's
 * address (module.common.dialog.LinkedInAuthDialog and the share callbacks; the paths keep their leading
 * "/"): a request token, the authorization page that hands the verifier to the app's callback, an access
 * token, and the shares endpoint, which keeps each share's comment, title, description, url and image in
 * linkedin_shares. Tables: linkedin_tokens (kind), linkedin_shares.
 */
final class LinkedInScripts {

	private LinkedInScripts() {
	}

	static void register(StandInServer server) {
		server.add("/uas/oauth/requestToken", call -> "oauth_token=" + token(call, "request")
				+ "&oauth_token_secret=secret&oauth_callback_confirmed=true");
		server.add("/uas/oauth/authorize", call -> "<html><body><a href=\"x-oauthflow-linkedin://callback?oauth_token="
				+ call.get("oauth_token") + "&oauth_verifier=" + call.get("oauth_token") + "\">Allow access</a></body></html>");
		server.add("/uas/oauth/accessToken", call -> "oauth_token=" + token(call, "access") + "&oauth_token_secret=secret");
		server.add("/v1/people/~/shares", call -> {
			String xml = call.body();
			call.store.table("linkedin_shares").add("comment", tag(xml, "comment"), "title", tag(xml, "title"),
					"description", tag(xml, "description"), "url", tag(xml, "submitted-url"),
					"image", tag(xml, "submitted-image-url"));
			return "";
		});
	}

	private static String token(Call call, String kind) {
		return kind + call.store.table("linkedin_tokens").add("kind", kind).get("id");
	}

	/** The text of an element of the share, unescaped; "" when the share has none. */
	private static String tag(String xml, String name) {
		Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
		return !matcher.find() ? "" : matcher.group(1).replace("&lt;", "<").replace("&gt;", ">")
				.replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
	}
}
