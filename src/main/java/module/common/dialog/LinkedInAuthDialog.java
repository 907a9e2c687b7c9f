/*
 * Runs LinkedIn's OAuth authorization inside a WebView dialog. onCreate starts a thread that gets
 * a request token, which it stores in the static oAuthService and requestToken. It then posts the
 * token's authorization URL to the WebView on the main thread. AuthWebViewClient watches each
 * navigation; when LinkedIn redirects to CALLBACK_URL, it closes the dialog and passes the
 * oauth_verifier to every listener. A listener then calls
 * oAuthService.getOAuthAccessToken(requestToken, verifier). That exchange works only because the
 * same OAuthService consumer and token from this run are still held. If getting the token fails,
 * both dialogs close and a toast is shown.
 */
package module.common.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.code.linkedinapi.client.oauth.LinkedInAccessToken;
import com.google.code.linkedinapi.client.oauth.LinkedInRequestToken;

import java.util.ArrayList;
import java.util.List;

import module.common.config.LinkedInConfig;
import module.common.endpoint.ServiceAddress;
import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.basic.DefaultOAuthProvider;
import oauth.signpost.exception.OAuthException;

/**
 * The LinkedIn sign-in step before a share: gets a request token for the app, shows LinkedIn's
 * authorization page, and when the user allows access hands the verifier to the listeners, which
 * trade it for an access token through oAuthService and requestToken. The progress dialog is
 * closed once the page has loaded.
 */
public class LinkedInAuthDialog extends Dialog {

	/**
	 * LinkedIn redirects here after consent. This address is never loaded;
	 * shouldOverrideUrlLoading catches it.
	 */
	private static final String CALLBACK_URL = "x-oauthflow-linkedin://callback";

	/**
	 * These are static so listeners can reach the service and token from the last run. Creating
	 * another dialog overwrites both.
	 */
	public static OAuthService oAuthService;
	public static LinkedInRequestToken requestToken;

	private final ProgressDialog progressDialog;
	private final List<AuthListener> listeners = new ArrayList<AuthListener>();
	/**
	 * The token thread cannot touch the WebView, the dialogs or Toast, so it posts that work to
	 * the main looper through this handler.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public interface AuthListener {
		void onAuthorized(String verifier);
	}

	public LinkedInAuthDialog(Context context, ProgressDialog progressDialog) {
		super(context);
		this.progressDialog = progressDialog;
	}

	public void addListener(AuthListener listener) {
		listeners.add(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final WebView webView = new WebView(getContext());
		webView.setWebViewClient(new AuthWebViewClient());
		setContentView(webView);
		// Getting the request token is network I/O, so it runs on its own thread, not in
		// onCreate's main-thread call.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					oAuthService = new OAuthService();
					requestToken = oAuthService.getOAuthRequestToken(CALLBACK_URL);
					handler.post(new Runnable() {
						@Override
						public void run() {
							webView.loadUrl(requestToken.getAuthorizationUrl());
						}
					});
				} catch (final Exception e) {
					e.printStackTrace();
					handler.post(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							dismiss();
							Toast.makeText(getContext(), "Unable to reach LinkedIn.", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();
	}

	private class AuthWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			// Runs after every page that finishes loading, not just the first one.
			progressDialog.dismiss();
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load LinkedIn's own pages normally.
			if (!url.startsWith(CALLBACK_URL)) {
				return false;
			}
			dismiss();
			// A callback without oauth_verifier just closes the dialog, and no listener is called.
			String verifier = Uri.parse(url).getQueryParameter("oauth_verifier");
			if (verifier != null) {
				for (AuthListener listener : listeners) {
					listener.onAuthorized(verifier);
				}
			}
			return true;
		}
	}

	/**
	 * LinkedIn's OAuth steps at the addresses that ServiceAddress gives (linkedin-j's own service keeps
	 * its addresses fixed), with signpost, which linkedin-j itself uses.
	 */
	public static class OAuthService {

		/**
		 * The consumer keeps the current token pair between steps: retrieveRequestToken stores the
		 * request token in it, which getOAuthRequestToken then reads back.
		 */
		private final OAuthConsumer consumer = new DefaultOAuthConsumer(LinkedInConfig.clientId, LinkedInConfig.clientSecret);
		private final OAuthProvider provider = new DefaultOAuthProvider(
				ServiceAddress.of("https://api.linkedin.com/uas/oauth/requestToken"),
				ServiceAddress.of("https://api.linkedin.com/uas/oauth/accessToken"),
				ServiceAddress.of("https://www.linkedin.com/uas/oauth/authorize"));

		LinkedInRequestToken getOAuthRequestToken(String callbackUrl) throws OAuthException {
			String authorizationUrl = provider.retrieveRequestToken(consumer, callbackUrl);
			LinkedInRequestToken token = new LinkedInRequestToken(consumer.getToken(), consumer.getTokenSecret());
			token.setAuthorizationUrl(authorizationUrl);
			return token;
		}

		public LinkedInAccessToken getOAuthAccessToken(LinkedInRequestToken token, String verifier) throws OAuthException {
			// Puts the given request token into the consumer. retrieveAccessToken then replaces it
			// with the access token pair, which the next line returns.
			consumer.setTokenWithSecret(token.getToken(), token.getTokenSecret());
			provider.retrieveAccessToken(consumer, verifier);
			return new LinkedInAccessToken(consumer.getToken(), consumer.getTokenSecret());
		}
	}
}
