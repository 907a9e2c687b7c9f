/*
 * Shows one legal text page chosen by the intent's "type" extra. The header title is set from that
 * value. A TermsTextTask is then started with the same type, the body TextView and the progress
 * bar so it can load and show the text. A connectivity receiver tied to the error banner is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.common.application.BroadReceiver;
import module.terms.TermsTextTask;

public class ActivityTerms extends ActivityBase {
	/* Declaring the variables */
	IntentFilter connectivityFilter23;
	BroadcastReceiver connectivityReceiver = null;
	TermsTextTask termsLoader;
	ProgressBar progressBar;
	LinearLayout errorLayout29;
	ImageView backButton31;
	TextView bodyText, titleText2;
	private EasyTracker easyTracker = null;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	String pageType, analyticsCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_terms_privacy);
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set(Fields.SCREEN_NAME, "TERMS Screen");
		easyTracker = EasyTracker.getInstance(this);

		errorLayout29 = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout29.setVisibility(View.GONE);
		// The banner starts hidden and is handed to BroadReceiver so that connectivity broadcasts
		// can act on it.
		connectivityReceiver = new BroadReceiver(errorLayout29);
		connectivityFilter23 = new IntentFilter();
		connectivityFilter23.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, connectivityFilter23);

		titleText2 = (TextView) findViewById(R.id.textViewHeader);
		bodyText = (TextView) findViewById(R.id.text_terms);
		backButton31 = (ImageView) findViewById(R.id.imageViewBack);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		// The "type" extra must be present, since it is dereferenced with no null check.
		pageType = getIntent().getStringExtra("type");

		if (pageType.equalsIgnoreCase("terms")) {
			titleText2.setText("Terms & Conditions");
		} else if (pageType.equalsIgnoreCase("privacy_policy")) {

			titleText2.setText("Privacy Policy");

		} else {
			titleText2.setText("Copyright Policy");

		}

		// The task receives the same pageType used for the title, so the header and the loaded
		// text come from one value.
		termsLoader = new TermsTextTask(this, pageType, bodyText, progressBar);
		// Executed with an empty argument array because all its inputs arrive through the
		// constructor.
		termsLoader.execute(new String[0]);

		backButton31.setOnClickListener(new TermsCloseClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Unhook network status receiver
		
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}
}
