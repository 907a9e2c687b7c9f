/*
 * Edits the athlete's background text. onCreate fills the editor from the "bio" intent extra and
 * reads the signed-in user's id and first name from UserDatabase. It then attaches listener
 * objects built with this activity to the save button, the back image and the footer links.
 */
package com.dalvavel;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.auth.UserInfo;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.profile3.ProfileUpdateTask;

public class ActivityBackground extends ActivityBase {

	EditText bioEdit;
	ImageView backImage3;
	TextView saveText, logoutText3, accountText, fullSiteText, termsText,
			inspirationText;

	/**
	 * athleteId is replaced in onCreate by the id of the user read from UserDatabase; bioText
	 * holds the "bio" extra, which may be null.
	 */
	String athleteId = "118725", bioText;
	String athleteName = "";
	ProgressBar progressBar;
	ProfileUpdateTask athleteProfile;

	UserInfo userInfo;
	String analyticsCode;

	private GoogleAnalytics analytics;
	private Tracker tracker;

	private EasyTracker easyTracker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_background);
		// Read before the views are bound; it is null when the starting intent carries no "bio"
		// extra.
		bioText = getIntent().getStringExtra("bio");

		backImage3 = (ImageView) findViewById(R.id.imageViewBack);
		bioEdit = (EditText) findViewById(R.id.edt_background);
		saveText = (TextView) findViewById(R.id.txt_save);
		saveText.setEnabled(true);

		logoutText3 = (TextView) findViewById(R.id.txt_logout);

		accountText = (TextView) findViewById(R.id.txt_account);
		fullSiteText = (TextView) findViewById(R.id.txt_fullsite);
		termsText = (TextView) findViewById(R.id.txt_terms);
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "BIO Screen");

		easyTracker = EasyTracker.getInstance(this);

		inspirationText = (TextView) findViewById(R.id.txt_inspiration);
		inspirationText
				.setOnClickListener(new OpenOtherProfileListener(this));

		progressBar = (ProgressBar) findViewById(R.id.progressBarinfo);
		progressBar.setVisibility(View.GONE);

		// The database stays open only while the user record is read. userInfo is then cleared,
		// keeping just the copied id and first name.
		UserDatabase db = UserDatabase.getInstance(getApplicationContext());
				db.open();
		this.userInfo = db.getUser();
		athleteId = userInfo.userId;

		athleteName = userInfo.firstName;
		db.close();
		userInfo = null;

		// A null or empty extra leaves the editor with the layout's default text. Otherwise the
		// stored text has its special characters decoded and is rendered from HTML.
		if (bioText != null && bioText.length() > 0) {
			bioEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(bioText)));

		}

		saveText.setOnClickListener(new SaveBioListener(this));

		backImage3.setOnClickListener(new FinishActivityListener(this));

		accountText
				.setOnClickListener(new BackgroundAccountInfoListener(this));
		fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
		termsText.setOnClickListener(new OpenTermsListener(this));
		logoutText3.setOnClickListener(new ShowDialogListener(this));
	}
}
