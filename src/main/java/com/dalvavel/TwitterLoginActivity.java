/*
 * Twitter sign-in screen: onCreate reads the sharing extras and the consumer key and secret from
 * resources, shows a wait dialog the user cannot cancel, and sets up the login WebView with its
 * own clients, then calls initTwitter. initTwitter builds the static Twitter client and fetches a
 * request token on a background thread. authorize hands a callback URI to another background
 * runnable. Static helpers read the saved OAuth token and secret from the demo_twitter_oauth
 * preferences.
 */
package com.dalvavel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import module.common.config.LinkUtils;
import module.common.endpoint.ServiceAddress;
import module.news.SocialData;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterLoginActivity extends Activity {

	/**
	 * Static, so they outlive this instance and are shared with any other instance; onCreate sets
	 * them before initTwitter reads them.
	 */
	private static String consumerKey;
	private static String consumerSecret;

	static Twitter twitter;
	static RequestToken requestToken;

	/**
	 * Handles the callback URI on a new thread rather than on the UI thread.
	 */
	void authorize(Uri uri) {

		new Thread(new TwitterOAuthCallbackRunnable(this, uri)).start();

	}

	/**
	 * True once a token is stored; the token secret is not checked.
	 */
	public static boolean hasSavedToken(Context mContext) {

		final SharedPreferences pref = mContext.getSharedPreferences(
				"demo_twitter_oauth", MODE_PRIVATE);

		String token = pref.getString("demo_oauth_token", null);

		return (token != null);

	}

	/**
	 * Returns null when no token has been saved.
	 */
	public static String getSavedToken(Context mContext) {

		final SharedPreferences pref = mContext.getSharedPreferences(
				"demo_twitter_oauth", MODE_PRIVATE);

		String token = pref.getString("demo_oauth_token", null);

		return token;

	}

	/**
	 * Returns null when no secret has been saved.
	 */
	public static String getSavedTokenSecret(Context mContext) {

		final SharedPreferences pref = mContext.getSharedPreferences(
				"demo_twitter_oauth", MODE_PRIVATE);

		String token_secret = pref.getString("demo_oauth_token_secret", null);

		return token_secret;

	}

	/** A twitter4j configuration whose addresses go through the service setting (ServiceAddress). */
	public static ConfigurationBuilder configuration() {
		return new ConfigurationBuilder()
				.setOAuthRequestTokenURL(ServiceAddress.of("https://api.twitter.com/oauth/request_token"))
				.setOAuthAccessTokenURL(ServiceAddress.of("https://api.twitter.com/oauth/access_token"))
				.setRestBaseURL(ServiceAddress.of("https://api.twitter.com/1.1/"));
	}

	/**
	 * Needs consumerKey and consumerSecret already set, and onCreate assigns both before calling
	 * this. The keys are added to the builder from configuration(), so the addresses set there
	 * apply too.
	 */
	private void initTwitter() {

		final ConfigurationBuilder confbuilder = configuration();
		final Configuration conf = confbuilder
				.setOAuthConsumerKey(consumerKey)
				.setOAuthConsumerSecret(consumerSecret).build();
		final TwitterFactory factory = new TwitterFactory(conf);
		twitter = factory.getInstance();

		// The request-token step runs on a new thread, with this activity passed in.
		new Thread(new TwitterRequestTokenRunnable(this)).start();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twitter_login);

		shareData = (SocialData) getIntent().getSerializableExtra("data");
		postText = getIntent().getStringExtra("post");
		imagePath = getIntent().getStringExtra("imagepath");
		caption = getIntent().getStringExtra("caption");

		consumerKey = getResources().getString(R.string.twitter_consumer_key);
		consumerSecret = getResources().getString(
				R.string.twitter_consumer_secret);

		// Missing keys end the screen with result code 2222.
		if (consumerKey == null || consumerSecret == null) {

			Log.e("TLoginActivity", "ERROR: Consumer Key and Consumer Secret required!");
			setResult(2222);
			finish();
		}
		// The user cannot dismiss this dialog; onDestroy dismisses it so that its window does not
		// outlive the activity.
		loadingDialog = new AlertDialog.Builder(this).create();
		loadingDialog.setCancelable(false);
		loadingDialog.setTitle(R.string.please_wait_title);
		LayoutInflater layoutInflater = getLayoutInflater();
		View loadingView = layoutInflater.inflate(R.layout.view_loading, null);
		TextView messageText = (TextView) loadingView
				.findViewById(R.id.messageTextViewFromLoading);
		messageText
				.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(getString(R.string.authenticating_your_app_message))));
		loadingDialog.setView(loadingView);
		loadingDialog.show();
		webView = (WebView) findViewById(R.id.twitterLoginWebView);

		webView.setBackgroundColor(Color.TRANSPARENT);
		// JavaScript and DOM storage are turned on for the sign-in page; page loads and browser
		// events go to the two custom clients.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebChromeClient(new TwitterLoginChromeClient(this));
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setRenderPriority(
				android.webkit.WebSettings.RenderPriority.HIGH);
		webView.setWebViewClient(new TwitterLoginWebViewClient(this));

		Log.d("TLoginActivity", "Authorize....");
		initTwitter();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		if (loadingDialog != null) {

			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	AlertDialog loadingDialog;
	WebView webView;
	SocialData shareData;
	String postText;
	String imageUrl = "http://media.example/wp-content/uploads/2014/01/house-in-green-field.jpg";
	String imagePath = "";
	String caption = "";
	Context context = this;

}
