/*
 * Builds the settings screen. On creation it reads the stored user from UserDatabase and tags an
 * analytics tracker with this screen's name. It also registers a connectivity receiver that is
 * handed the error banner, shows the installed app version, and attaches a click listener to each
 * settings row. The user's status decides whether the comment row and its divider line are shown.
 * The receiver registered in onCreate is unregistered in onDestroy, so the two calls must stay
 * paired.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.auth.UserInfo;
import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.database.UserDatabase;

public class ActivitySettings extends ActivityBase {
	/* Declaring the variables */
	IntentFilter connectivityFilter22;
	/**
	 * Created and registered in onCreate, unregistered in onDestroy; unregistering a receiver that
	 * was never registered throws, so onDestroy relies on onCreate having reached registration.
	 */
	BroadcastReceiver connectivityReceiver = null;
	RelativeLayout followRow, passwordRow, notificationRow, commentRow,
			termsRow, copyrightRow, helpRow, feedbackRow, commentSettingRow,
			unfollowRow, deactivateRow, privacyRow;
	ImageView backButton29, homeButton;
	TextView versionText;
	SharedPreferences preferences5;
	String versionName;
	View lineOpenView;
	LinearLayout errorLayout28;
	private LayoutInflater inflater;

	/**
	 * Only forwards to super; results from screens started by the row listeners get no handling of
	 * their own here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings);
		inflater = getLayoutInflater();
		// The shared top bar and footer inherited from ActivityBase are hidden, so this screen
		// depends on its own back and home buttons.
		topLayout.setVisibility(View.GONE);
		footerContainer.setVisibility(View.GONE);

		// The database is opened only long enough to read the current user, and the status is
		// copied out before close.
		UserDatabase database = UserDatabase.getInstance(getApplicationContext());
		database.open();
		currentUser = database.getUser();

		// getUser must return a user here, because status is read with no null check.
		userStatus = currentUser.status;

		database.close();

		// The tracking code comes from string resources, and the screen name set on the tracker
		// applies to later hits sent through it.
		analyticsCode = getResources().getString(R.string.Analyticalcode);

		analytics = GoogleAnalytics.getInstance(this);

		tracker = analytics.getTracker(analyticsCode);
		tracker.set(Fields.SCREEN_NAME, "SETTINGS Screen");

		easyTracker = EasyTracker.getInstance(this);

		errorLayout28 = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout28.setVisibility(View.GONE);
		// The banner starts hidden and is handed to BroadReceiver so that connectivity broadcasts
		// can act on it.
		connectivityReceiver = new BroadReceiver(errorLayout28);
		connectivityFilter22 = new IntentFilter();
		connectivityFilter22.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, connectivityFilter22);

		// If the package lookup fails, versionName stays null and the version label keeps its
		// layout text, because of the guard further down.
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		preferences5 = PreferenceManager.getDefaultSharedPreferences(this);

		followRow = (RelativeLayout) findViewById(R.id.relativeLayout2);
		passwordRow = (RelativeLayout) findViewById(R.id.relativeLayout4);
		commentSettingRow = (RelativeLayout) findViewById(R.id.relativeLayoutcommentsetting);
		notificationRow = (RelativeLayout) findViewById(R.id.relativeLayout5);
		privacyRow = (RelativeLayout) findViewById(R.id.relativeLayout12);
		commentRow = (RelativeLayout) findViewById(R.id.relativeLayout6);
		termsRow = (RelativeLayout) findViewById(R.id.relativeLayout9);
		copyrightRow = (RelativeLayout) findViewById(R.id.relativeLayout10);
		helpRow = (RelativeLayout) findViewById(R.id.relativeLayout11);
		feedbackRow = (RelativeLayout) findViewById(R.id.relativeLayout13);
		unfollowRow = (RelativeLayout) findViewById(R.id.relativeLayoutUnfollow);
		// Forced visible whatever the layout declares.
		unfollowRow.setVisibility(View.VISIBLE);
		deactivateRow = (RelativeLayout) findViewById(R.id.relativeLayoutDeactivate);
		backButton29 = (ImageView) findViewById(R.id.imageViewBack);
		lineOpenView = (View) findViewById(R.id.imageViewLineOpen);

		// Only a status equal to "0" shows the comment row and its divider; null, empty or any
		// other value hides both. For example, status "1" sets both to GONE.
		if (userStatus != null && userStatus.length() > 0 && userStatus.equalsIgnoreCase("0")) {
			commentRow.setVisibility(View.VISIBLE);
			lineOpenView.setVisibility(View.VISIBLE);
		} else {
			commentRow.setVisibility(View.GONE);
			lineOpenView.setVisibility(View.GONE);
		}

		backButton29.setOnClickListener(new SettingsCloseListener(this));

		homeButton = (ImageView) findViewById(R.id.imageViewHome);

		homeButton.setOnClickListener(new SettingsHomeListener(this));

		versionText = (TextView) findViewById(R.id.textViewVersion1);
		// The version string is passed through decodeSpecialChars and then fromHtmlSafe before
		// display, the same path used for other text in these screens.
		if (versionName != null && versionName.length() > 0) {
			versionText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(versionName)));
		}
		// Each row gets a listener built around this activity; the listener class, not the row
		// field's name, decides what a tap opens.
		followRow.setOnClickListener(new SettingsAccountInfoListener(this));
		passwordRow.setOnClickListener(new SettingsPushNotificationListener(this));
		notificationRow.setOnClickListener(new SettingsEmailNotificationListener(this));
		commentRow.setOnClickListener(new SettingsOpenNetworkListener(this));
		termsRow.setOnClickListener(new SettingsPrivacyPolicyListener(this));
		unfollowRow.setOnClickListener(new SettingsUnfollowedListener(this));
		commentSettingRow.setOnClickListener(new SettingsEmailWallCommentListener(
				this));
		deactivateRow.setOnClickListener(new SettingsDeactivateListener(this));
		copyrightRow.setOnClickListener(new SettingsTermsListener(this));
		feedbackRow.setOnClickListener(new SettingsCopyrightListener(this));
		helpRow.setOnClickListener(new SettingsFeedbackListener(this));
		privacyRow.setOnClickListener(new SettingsNetworkDialogListener(this));

	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy so the receiver does not outlive the activity that
		// registered it.
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

	/**
	 * These analytics handles are set in onCreate; easyTracker is fetched there but not otherwise
	 * used in this class.
	 */
	private Tracker tracker;
	private GoogleAnalytics analytics;
	private EasyTracker easyTracker = null;
	UserInfo currentUser;
	String analyticsCode;
	String userStatus;
}
