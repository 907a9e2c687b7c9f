/*
 * Shows one news item from a launching intent. The news id comes either straight from the extras
 * or from a background lookup task that resolves a title or a TYPE/ID/NID triple and then starts
 * the detail load itself. The rendered article goes into the WebView, while LoadDetailTask fetches
 * the structured item into the shared newsItem field. Its onPostExecute turns that item into
 * titles, counts, author info, popular stories and comments, and the like and Facebook code later
 * reads the same field. A connectivity receiver registered in onCreate is released in onDestroy,
 * and the WebView history travels with the saved instance state.
 */
package com.dalvavel;

import module.common.endpoint.ServiceAddress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.code.linkedinapi.client.oauth.LinkedInAccessToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import module.news2.CommentAdapter;
import module.news2.NewsAdapter;
import module.common.model.ResettableModel;
import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.application.AppController;
import module.common.application.BroadReceiver;
import module.common.dialog.LinkedInAuthDialog;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.wall.FuelItem;
import module.news.FacebookShareTask;
import module.news.LinkedInShareTask;
import module.news.SocialData;
import module.news.PinterestCountTask;
import module.news.TwitterCountTask;

/**
 * Most fields are package-visible and shared by onCreate, the inner task classes and the listener
 * classes constructed with this activity; the task fields newsItem and apiResponse are written in
 * doInBackground and read afterwards on the UI thread.
 */
public class ActivityFuelDetail extends ActivityBase {
	/**
	 * Views ending in 2 duplicate a first set elsewhere in the layout; each share count task is
	 * given both TextViews of a pair so the two stay in step.
	 */
	ImageView linkedInButton, linkedInButton2, pinterestButton, pinterestButton2, authorPhotoView, authorPhoto, glassIcon,
			likeIcon, twitterButton, twitterButton2, facebookButton, facebookButton2, backButton10, homeIcon, authorImage;

	TextView titleView, viewsView, facebookCount, twitterCount, linkedInCount, pinterestCount, authorName,
			descriptionView, likeCount, commentCount, facebookCount2, twitterCount2, linkedInCount2, pinterestCount2,
			descriptionView2, moreLabel, otherStoriesLabel, commentLink;

	EditText commentEditText;
	LinearLayout errorLayout13;
	/**
	 * itemId and itemType hold the stored user's id and type on the three intent paths that read
	 * the database, and the optional "id" and "type" extras otherwise; newsId selects the article
	 * for both the WebView URL and the detail request.
	 */
	String itemId, itemType, newsId, viewType;
	String extraText;
	String extraValue;
	/**
	 * Receives at most two popular stories per detail load; the adapter is given a copy of it.
	 */
	List<FuelItem> stories;
	WebView webView;
	String defaultImageUrl = "http://www.technotrigger.com/wp-content/uploads/2014/01/house-in-green-field.jpg";
	ListView storiesList, commentList;
	TextView searchLabel;
	FrameLayout contentFrame;
	BroadcastReceiver networkReceiver2;
	IntentFilter connectivityFilter13;
	ResettableModel popularStories, commentsBuffer;
	ContextTask detailTask, titleTask, paramsTask;
	ImageView imageView;
	/**
	 * Mirrors the thumb icons: set from newsItem.cursor when details load and updated again in
	 * onActivityResult.
	 */
	boolean liked = false;
	/**
	 * Stays null until LoadDetailTask has run its request, so code that reads it, such as
	 * connectFacebook, must only run after the detail load.
	 */
	SocialData newsItem = null;
	ApiResponse apiResponse = null;
	/**
	 * Set to newsItem.status once details load; it is appended to the share text and passed on
	 * when publishing a feed.
	 */
	String summaryText = "";
	/**
	 * Copied from the intent in onCreate before the lookup tasks read these values on their
	 * background thread.
	 */
	String titleFromUrl = "";
	String titleType = "";
	String titleId = "";
	String titleNid = "";
	private String analyticsCode;
	Context context;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	AppController appController;
	LinkedInAccessToken linkedInToken = null;
	LinearLayout mainLayout;

	SharedPreferences preferences2;
	/**
	 * Static fields are initialised when the class loads, before any instance field, so
	 * facebookAppId already holds its value here even though it is declared further down.
	 */
	com.facebook.a.b facebook = new com.facebook.a.b(facebookAppId);

	/**
	 * The progress dialog is created first because the LinkedIn dialog takes it as a constructor
	 * argument; the share text goes to the callback registered on that dialog, and the loader is
	 * shown last and can be dismissed with the back key.
	 */
	final void loadWithProgress(String shareText) {
		final ProgressDialog loader = new ProgressDialog(this);

		final LinkedInAuthDialog dialog = new LinkedInAuthDialog(this, loader);
		dialog.show();

		dialog.addListener(new LinkedinShareCallback(this, shareText));

		loader.setMessage("Loading...");
		loader.setCancelable(true);
		loader.show();

	}

	private static String facebookAppId = "YOUR_FACEBOOK_APP_ID";
	String dataTag = "Android_data";

	/**
	 * Reads the saved access token and expiry from this activity's private preferences; with a
	 * token the feed is published at once, and when the no-argument check on the facebook object
	 * returns false a login with the listed permissions is started, reporting to
	 * FuelDetailFacebookAuthListener.
	 */
	public void connectFacebook() {

		Log.e("TITLE", "" + newsItem.type);
		Log.e("URL", "https://www.fieldclub.example/");
		Log.e("SHORT_DESC", "" + newsItem.name);
		Log.e("DESC", "" + newsItem.photo);
		Log.e("LINK", "" + newsItem.email);

		String s = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(newsItem.name))+summaryText;
		// getPreferences with MODE_PRIVATE uses a file private to this activity, and the defaults
		// null and 0 mean that nothing was stored.
		preferences2 = getPreferences(MODE_PRIVATE);
		String access_token = preferences2.getString("access_token", null);
		long expires = preferences2.getLong("access_expires", 0);

		// Publishing is only tried here when a token was stored; each text field goes through
		// decodeSpecialChars, then fromHtmlSafe, then toString, so plain text rather than markup
		// is sent.
		if (access_token != null) {
			facebook.a(access_token);
			Log.d("FB Sessions", "" + facebook.a());
			publishFeed(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(newsItem.type)).toString(),
					LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(newsItem.name)).toString(),
					LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(newsItem.photo)).toString(), LinkUtils.decodeSpecialChars(summaryText),
					newsItem.email);

		}
		// An expiry of 0 is the default for a missing value, so only a saved expiry is handed on.
		if (expires != 0) {
			facebook.a(expires);
		}
		if (!facebook.a()) {
			facebook.a(this,
					new String[] { "user_friends",
							"email",
							"publish_stream",
							"publish_actions",
							"manage_friendlists",
							"read_friendlists" }, -1, new FuelDetailFacebookAuthListener(this));

		}

	}

	/**
	 * Packs the arguments into a Bundle under the keys name, description, link and picture,
	 * together with a fixed caption, and submits it as a "feed" action with
	 * FuelDetailFacebookNoOpListener as the listener.
	 */
	public void publishFeed(String name, String titleText, String summaryText, String urlText, String imageText) {
		Bundle params = new Bundle();
		params.putString("name", name);
		params.putString("caption", "https://www.fieldclub.example/");

		params.putString("description", summaryText);
		params.putString("link", urlText);
		params.putString("picture", imageText);

		facebook.a(this, "feed", params, new FuelDetailFacebookNoOpListener(this));

	}

	/**
	 * Percent-encodes a value for a query string using UTF-8, so "a b&c" becomes "a+b%26c"; a null
	 * value comes back as the four-character text "null".
	 */
	private static String encodeQueryValue(String value) {
		if (value == null) {
			return String.valueOf(value);
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is supported by every Java platform, so this only turns the checked exception
			// into an unchecked one.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Every result is first handed to the facebook object so its own request codes reach it; only
	 * request code 1 with RESULT_OK goes further.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		facebook.a(requestCode, resultCode, data);

		if (requestCode != 1 || resultCode != Activity.RESULT_OK)
			return;

		// The "likenewsid" extra marks the return from a like action, and
		// LinkUtils.hasNewNotifications decides whether the item is now liked; newsItem.nextCursor
		// holds the like count and must be numeric text for Integer.valueOf.
		if (data.hasExtra("likenewsid")) {
			if (LinkUtils.hasNewNotifications) {
				
				glassIcon.setImageResource(R.drawable.thumb_large_hover);
				likeIcon.setImageResource(R.drawable.thumb_large_hover);
				liked = true;
				if (newsItem.nextCursor != null && newsItem.nextCursor.length() > 0) {
					likeCount.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(""
							+ (Integer.valueOf(newsItem.nextCursor) + 1) + " Likes")));
					// The new count is written back, so the next toggle counts from it: "4" shows
					// "5 Likes" and stores "5".
					newsItem.nextCursor = String.valueOf(Integer.valueOf(newsItem.nextCursor) + 1);
				} else {
					likeCount.setText("1 Likes");
				}
			} else {
				glassIcon.setImageResource(R.drawable.thumb_large);
				likeIcon.setImageResource(R.drawable.thumb_large);
				liked = false;
				if (newsItem.nextCursor != null && newsItem.nextCursor.length() > 0) {
					likeCount.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(""
							+ (Integer.valueOf(newsItem.nextCursor) - 1) + " Likes")));
					newsItem.nextCursor = String.valueOf(Integer.valueOf(newsItem.nextCursor) - 1);
				} else {
					// With no count known, an unlike shows zero and stores "0", so a later like
					// goes through the increment path and shows "1 Likes".
					likeCount.setText("0 Likes");
					newsItem.nextCursor = String.valueOf(0);
				}

			}
		} else {
			// Any other successful result recreates the screen with the same intent, which reloads
			// the article and its details from scratch.
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		}

	}

	/**
	 * Binds the views, then picks one of four launch paths from the intent extras, and registers
	 * the click handlers last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_athletenetwork);

		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(ActivityFuelDetail.this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "ATHELETNETWORK Screen");
		this.context = ActivityFuelDetail.this;
		// Initializing UI Views
		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		mainLayout = (LinearLayout) findViewById(R.id.relativeLayout2Main);
		appController = AppController.getInstance();

		popularStories = new ResettableModel();
		commentsBuffer = new ResettableModel(); 

		// The error layout starts hidden and is handed to BroadReceiver, which is registered for
		// connectivity changes; the registration must be undone in onDestroy.
		errorLayout13 = (LinearLayout) findViewById(R.id.ll_error);
		this.errorLayout13.setVisibility(View.GONE);
		contentFrame = (FrameLayout) this.findViewById(R.id.frame);

		this.networkReceiver2 = new BroadReceiver(this.errorLayout13);
		connectivityFilter13 = new IntentFilter();
		this.connectivityFilter13.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(this.networkReceiver2, connectivityFilter13);

		this.stories = new ArrayList<FuelItem>();
		titleView = (TextView) findViewById(R.id.TextViewtitle);
		viewsView = (TextView) findViewById(R.id.textViewviews);
		facebookCount = (TextView) findViewById(R.id.textViewfb);
		twitterCount = (TextView) findViewById(R.id.textViewtwitter);
		linkedInCount = (TextView) findViewById(R.id.textViewin);
		pinterestCount = (TextView) findViewById(R.id.textViewpin);
		authorName = (TextView) findViewById(R.id.textViewauthorname);
		descriptionView = (TextView) findViewById(R.id.textViewdesc);
		likeCount = (TextView) findViewById(R.id.textViewliketot);
		commentCount = (TextView) findViewById(R.id.textViewcommenttot);
		facebookCount2 = (TextView) findViewById(R.id.textViewfb2);
		twitterCount2 = (TextView) findViewById(R.id.textViewtwitter2);
		linkedInCount2 = (TextView) findViewById(R.id.textViewin2);
		pinterestCount2 = (TextView) findViewById(R.id.textViewpin2);
		descriptionView2 = (TextView) findViewById(R.id.textViewdesccc);

		moreLabel = (TextView) findViewById(R.id.textViewmore);

		searchLabel = (TextView) findViewById(R.id.editText_search);
		commentEditText = (EditText) findViewById(R.id.editText_searchcmt);
		// The comment box cannot take focus or show a cursor, so a tap does not open the keyboard
		// and reaches the click listener that LoadDetailTask attaches when comments exist.
		commentEditText.setFocusable(false);
		commentEditText.setFocusableInTouchMode(false);
		commentEditText.setCursorVisible(false);
		otherStoriesLabel = (TextView) findViewById(R.id.tv_other_stories);
		commentLink = (TextView) findViewById(R.id.cmnt);
		backButton10 = (ImageView) findViewById(R.id.imageViewBack);
		this.linkedInButton = (ImageView) findViewById(R.id.imageViewin);
		this.linkedInButton2 = (ImageView) findViewById(R.id.imageViewin2);
		this.pinterestButton = (ImageView) findViewById(R.id.imageViewpin);
		this.pinterestButton2 = (ImageView) findViewById(R.id.imageViewpin2);
		this.twitterButton = (ImageView) findViewById(R.id.imageViewtwitter);
		this.twitterButton2 = (ImageView) findViewById(R.id.imageViewtwitter2);
		this.facebookButton = (ImageView) findViewById(R.id.imageViewfb);
		this.facebookButton2 = (ImageView) findViewById(R.id.imageViewfb2);
		homeIcon = (ImageView) findViewById(R.id.imageViewHome);


		webView.getSettings().setJavaScriptEnabled(true);

		// Keeps link navigation and SSL handling inside this WebView.
		webView.setWebViewClient(new SslWebViewClient());

		this.authorPhotoView = (ImageView) findViewById(R.id.textViewauthorphoto);
		this.authorPhoto = (ImageView) findViewById(R.id.imageViewauthorphoto);
		this.glassIcon = (ImageView) findViewById(R.id.imageViewGlass);
		this.likeIcon = (ImageView) findViewById(R.id.imageViewlike);

		storiesList = (ListView) findViewById(R.id.listViewstories);

		commentList = (ListView) findViewById(R.id.listViewcomment);

		this.authorImage = (ImageView) findViewById(R.id.imageViewAuthor);

		// The order of the checks matters: the TYPE/ID/NID triple wins over SIMPLE_TITLE_FROM_URL,
		// which wins over SIMPLE_ID. The first three paths open the user database only long enough
		// to read the current user.
		if (getIntent().hasExtra("TYPE")
				&& getIntent().hasExtra("ID")
				&& getIntent().hasExtra("NID")) {

			UserDatabase database = UserDatabase.getInstance(this);
			database.open();

			this.itemId = database.getUser().userId;
			this.itemType = database.getUser().userType;
			// On this path SIMPLE_ID is only provisional; the lookup task replaces newsId with the
			// id it resolves.
			newsId = getIntent().getStringExtra("SIMPLE_ID");

			database.close();

			titleType = getIntent().getStringExtra("TYPE");
			titleId = getIntent().getStringExtra("ID");
			titleNid = getIntent().getStringExtra("NID");

			// The lookup task, not onCreate, loads the WebView and starts LoadDetailTask, because
			// the news id is known only after the lookup.
			paramsTask = new LoadByParamsTask(this);
			paramsTask.execute();

		} else if (getIntent().hasExtra("SIMPLE_TITLE_FROM_URL")) {

			UserDatabase database = UserDatabase.getInstance(this);
			database.open();

			this.itemId = database.getUser().userId;
			this.itemType = database.getUser().userType;
			newsId = getIntent().getStringExtra("SIMPLE_ID");

			database.close();

			titleFromUrl = getIntent().getStringExtra("SIMPLE_TITLE_FROM_URL");

			titleTask = new LoadByTitleTask(this);
			titleTask.execute();

		} else if (getIntent().hasExtra("SIMPLE_ID")) {

			UserDatabase database = UserDatabase.getInstance(this);
			database.open();

			this.itemId = database.getUser().userId;
			this.itemType = database.getUser().userType;
			newsId = getIntent().getStringExtra("SIMPLE_ID");

			database.close();
			// The encoded id is appended to the detail page address, and the WebView load and the
			// detail task then run side by side.
			String url = ServiceAddress.of("https://www.fieldclub.example/webservices200/w_news_detail_new.php?athlete_key_sec_new=YOUR_API_KEY&news_id=")
					+ encodeQueryValue(newsId);
			webView.loadUrl(url);
			Log.e("WEB", "news_id=" + newsId);
			detailTask = new LoadDetailTask(this);
			detailTask.execute();

		} else {
			// Every extra is optional here: without "news_id" the WebView stays empty, but the
			// detail task still runs with a null newsId.
			if (getIntent().hasExtra("id")) {
				this.itemId = getIntent().getStringExtra("id");
			}

			if (getIntent().hasExtra("type")) {
				this.itemType = getIntent().getStringExtra("type");
			}

			if (getIntent().hasExtra("news_id")) {
				newsId = getIntent().getStringExtra("news_id");
				String url = ServiceAddress.of("https://www.fieldclub.example/webservices200/w_news_detail_new.php?athlete_key_sec_new=YOUR_API_KEY&news_id=")
						+ encodeQueryValue(newsId);
				webView.loadUrl(url);
				Log.e("WEB", "news_id=" + newsId);
			}

			if (getIntent().hasExtra("view")) {
				this.viewType = getIntent().getStringExtra("view");
			}

			detailTask = new LoadDetailTask(this);
			detailTask.execute();
		}

		homeIcon.setOnClickListener(new FuelDetailHomeListener(this));

		backButton10.setOnClickListener(new FuelDetailCloseListener(this));

		moreLabel.setOnClickListener(new FuelDetailFuelListListener(this));

		facebookButton.setOnClickListener(new FuelDetailRefreshListener(this));

		facebookButton2.setOnClickListener(new FuelDetailReloadListener(this));

		pinterestButton.setOnClickListener(new FuelDetailPinShareListener(this));

		pinterestButton2.setOnClickListener(new FuelDetailPinItListener(this));

		twitterButton.setOnClickListener(new FuelDetailTwitterShareListener(this));

		twitterButton2.setOnClickListener(new FuelDetailTwitterShareTextListener(this));

		linkedInButton.setOnClickListener(new FuelDetailOpenLinkListener(this));

		linkedInButton2.setOnClickListener(new FuelDetailOpenLinkRetryListener(this));

		likeIcon.setOnClickListener(new FuelDetailLikeToggleListener(this));

		otherStoriesLabel.setOnClickListener(new FuelDetailAllStoriesListener(this));

		glassIcon.setOnClickListener(new FuelDetailLikeListener(this));

		commentEditText.setOnKeyListener(new FuelDetailEnterKeyListener(this));

	}

	// Indents the given number of leading lines by a fixed margin.
	class FirstLinesMarginSpan implements LeadingMarginSpan.LeadingMarginSpan2 {
		/**
		 * Number of pixels to indent and how many leading lines receive that indent.
		 */
		private int margin;
		private int lines;

		FirstLinesMarginSpan(int lines, int margin) {
			this.margin = margin;
			this.lines = lines;
		}

		@Override
		public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
				CharSequence text, int start, int end, boolean first, Layout layout) {
		}

		@Override
		public int getLeadingMargin(boolean first) {
			return first ? margin : 0;
		}

		@Override
		public int getLeadingMarginLineCount() {
			return lines;
		}
	}

	/**
	 * Resolves titleFromUrl to a news id in the background and stores the reply in the shared
	 * apiResponse. On success it starts the detail task and the WebView load; on failure it closes
	 * the activity.
	 */
	public class LoadByTitleTask extends ContextTask {

		Context context;
		

		public LoadByTitleTask(Context context) {
			this.context = context;
		}

		@Override
		protected Void doInBackground(String... params) {
			RequestFactory requestFactory = RequestFactory.getInstance();

			apiResponse = requestFactory.createTitleRequest(titleFromUrl);

			return null;
		}

		@Override
		protected void onPreExecute() {
			// Shows the progress frame; on success it stays visible until LoadDetailTask hides it.
			contentFrame.setVisibility(FrameLayout.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (apiResponse.status == ResponseStatus.success) {
				newsId = apiResponse.newsId;
				detailTask = new LoadDetailTask(ActivityFuelDetail.this);
				detailTask.execute();
				String url = ServiceAddress.of("https://www.fieldclub.example/webservices200/w_news_detail_new.php?athlete_key_sec_new=YOUR_API_KEY&news_id=")
						+ encodeQueryValue(newsId);
				webView.loadUrl(url);
				Log.e("WEB", "news_id=" + newsId);
			} else {
				finish();
			}
		}

	}

	/**
	 * Resolves TYPE, ID and NID to a news id. Unlike the title lookup, a failed lookup keeps the
	 * activity open and starts no detail task; the progress frame is hidden.
	 */
	public class LoadByParamsTask extends ContextTask {

		 
		Context context;

		public LoadByParamsTask(Context context) {
			this.context = context;
		}

		@Override
		protected Void doInBackground(String... params) {
			RequestFactory requestFactory = RequestFactory.getInstance();

			// The three intent values are passed in TYPE, ID, NID order.
			apiResponse = requestFactory.createEncTitleRequest(titleType, titleId,
					titleNid);

			return null;
		}

		@Override
		protected void onPreExecute() {
			contentFrame.setVisibility(FrameLayout.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (apiResponse.status == ResponseStatus.success) {
				newsId = apiResponse.newsId;
				detailTask = new LoadDetailTask(ActivityFuelDetail.this);
				detailTask.execute();
				String url = ServiceAddress.of("https://www.fieldclub.example/webservices200/w_news_detail_new.php?athlete_key_sec_new=YOUR_API_KEY&news_id=")
						+ encodeQueryValue(newsId);
				webView.loadUrl(url);
				Log.e("WEB", "news_id=" + newsId);
			} else {
				// Hides the progress frame that onPreExecute showed, since no detail task will
				// hide it.
				contentFrame.setVisibility(FrameLayout.GONE);
			}

		}

	}

	/**
	 * The private constructor can still be called by the enclosing activity because this is a
	 * nested class.
	 */
	class SslWebViewClient extends WebViewClient {
		private SslWebViewClient() {
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Deferring to the base class keeps the WebView default for SSL errors, which cancels
			// the load.
			super.onReceivedSslError(view, handler, error);
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL in the same view and returning true keeps followed links inside this
			// WebView instead of handing them to a browser.
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Fetches the news item into the shared newsItem on a background thread, then fills every part
	 * of the detail screen from it on the UI thread and hides the progress frame.
	 */
	public class LoadDetailTask extends ContextTask {

		ActivityFuelDetail activity = ActivityFuelDetail.this;
		Context context;
		int itemCount;
		int pageIndex;
		 
		 

		public LoadDetailTask(Context context) {
			this.context = context;
		}

		@Override
		protected Void doInBackground(String... params) {
			RequestFactory requestFactory = RequestFactory.getInstance();

			// Sends the user id and type with the news id, so the reply can carry per-user state
			// such as the like flag read from newsItem.cursor.
			newsItem = requestFactory.createNewsDetailRequest(itemId, itemType, newsId);

			return null;
		}

		@Override
		protected void onPreExecute() {
			contentFrame.setVisibility(FrameLayout.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// A null result leaves the screen unfilled, but the progress frame below is still
			// hidden.
			if (newsItem != null) {

				if (newsItem.status != null && newsItem.status.length() > 0) {
					// The four count tasks start only when status is present, because each one is
					// given status as its input, and each fills two count views.
					summaryText = newsItem.status;
					new FacebookShareTask(ActivityFuelDetail.this, newsItem.status, facebookCount, facebookCount2).execute();
					//  api call for twitter façebook pinterest and linkedin
					new LinkedInShareTask(ActivityFuelDetail.this, newsItem.status, linkedInCount, linkedInCount2).execute();
					new TwitterCountTask(ActivityFuelDetail.this, newsItem.status, twitterCount, twitterCount2).execute();
					new PinterestCountTask(ActivityFuelDetail.this, newsItem.status, pinterestCount, pinterestCount2).execute();

				}

				if (newsItem.message != null && newsItem.message.length() > 0) {
					viewsView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(newsItem.message)));
				}

				if (newsItem.email != null) {
					newsItem.email.length();
				}
				if (newsItem.type != null && newsItem.type.length() > 0) {
					// Backslashes are removed before decoding, so a title such as Coach\'s appears
					// as Coach's.
					String temp = newsItem.type.replace("\\", "");
					titleView.setText( LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(temp)));
				}

				// A missing author name hides the author line; a present one gets the "By " prefix
				// before decoding.
				if (newsItem.response.type != null && newsItem.response.type.length() > 0) {
					authorName.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("By " + newsItem.response.type)));
				} else {
					authorName.setVisibility(TextView.GONE);
					authorName.setText("");
				}

				if (newsItem.name != null && newsItem.name.length() > 0) {
					// &nbsp; is turned into a plain space before the entity decoding.
					if (newsItem.name.contains("&nbsp;")) {
						String temp = newsItem.name.replace("&nbsp;", " ");
						descriptionView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(temp)));
					} else {
						descriptionView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(newsItem.name)));
					}

				} else {
					descriptionView.setText("");
				}

				if (newsItem.nextCursor != null && newsItem.nextCursor.length() > 0) {
					likeCount.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("" + newsItem.nextCursor + " Likes")));
				} else {
					likeCount.setText("0 Likes");
				}

				// The comment link and the click on the comment box are only wired up when a
				// comment count exists; otherwise both counts show zero.
				if (newsItem.previousCursor != null && newsItem.previousCursor.length() > 0) {
					commentCount.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("" + newsItem.previousCursor + " Comments")));

					commentLink.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("Comments ("
							+ newsItem.previousCursor + ")")));
					commentLink.setOnClickListener(new FuelDetailCommentsListener(this));

					commentEditText.setOnClickListener(new FuelDetailCommentsNoKeyboardListener(this));

				} else {
					commentCount.setText("0 Comments");
					commentLink.setText("Comments (0)");
				}

				if (newsItem.response.imageUrl != null && newsItem.response.imageUrl.length() > 0) {
					com.d.a.ab.a(ActivityFuelDetail.this).a(newsItem.response.imageUrl).a(authorPhoto);
					com.d.a.ab.a(ActivityFuelDetail.this).a(newsItem.response.imageUrl).a(authorImage);
				} else {
					authorImage.setVisibility(ImageView.GONE);
					authorPhoto.setVisibility(ImageView.GONE);
					authorPhotoView.setVisibility(ImageView.GONE);
				}

				if (newsItem.response.text != null && newsItem.response.text.length() > 0) {
					// With author text present, the work is deferred to a global layout listener
					// on authorPhoto, which runs once the layout has been measured; without it,
					// the "more" label, the second description and the main layout are hidden.
					authorPhoto.getViewTreeObserver().addOnGlobalLayoutListener(new FuelDetailLayoutListener(this));
				} else {
					moreLabel.setVisibility(TextView.GONE);
					descriptionView2.setText("");
					mainLayout.setVisibility(LinearLayout.GONE);
				}

				// A cursor of "0" means not liked and any other value means liked; the comparison
				// ignores case, and cursor must not be null.
				if (newsItem.cursor.equalsIgnoreCase("0")) {
					glassIcon.setImageResource(R.drawable.thumb_large);
					likeIcon.setImageResource(R.drawable.thumb_large);
					liked = false;
				} else {
					glassIcon.setImageResource(R.drawable.thumb_large_hover);
					likeIcon.setImageResource(R.drawable.thumb_large_hover);
					liked = true;
				}

				if (newsItem.users != null && newsItem.users.size() > 0) {
					otherStoriesLabel.setText("Other Popular Stories");
					// keep at most the first two stories
					int count = 0;
					for (FuelItem item : newsItem.users) {
						if (count < 2) {
							stories.add(item);
							count++;
						}
					}

					// The adapter gets its own copy of stories, so later changes to the field do
					// not alter the rows it shows.
					NewsAdapter adapter = new NewsAdapter(ActivityFuelDetail.this, new ArrayList<FuelItem>(stories));
					storiesList.setAdapter(adapter);
					LinkUtils.setListViewHeight(storiesList);
				} else {
					storiesList.setVisibility(ListView.GONE);
				}

				// Comments are shown through CommentAdapter with the flag set to true, and the
				// list is hidden when there are none.
				if (newsItem.contacts != null && newsItem.contacts.size() > 0) {
					CommentAdapter adapter2 = new CommentAdapter(ActivityFuelDetail.this, newsItem.contacts, true);
					commentList.setAdapter(adapter2);
					LinkUtils.setListViewHeight(commentList);
				} else {
					commentList.setVisibility(ListView.GONE);
				}
			}

			// Runs on every outcome, including a null newsItem, so the progress frame never stays
			// on screen after the detail load.
			contentFrame.setVisibility(FrameLayout.GONE);
		}

	}
	@Override
	protected void onDestroy() {
		 
		// Pairs with registerReceiver in onCreate; the receiver is released before the base class
		// tears the activity down.
		unregisterReceiver(this.networkReceiver2);
		super.onDestroy();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) { 
		super.onRestoreInstanceState(savedInstanceState); 
		// Restores the WebView page and history that onSaveInstanceState wrote into the bundle.
		webView.restoreState(savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the WebView state into the same bundle so onRestoreInstanceState can bring the
		// page back.
		webView.saveState(outState);
	}

}
