/*
 * Shows a resume inside a WebView by wrapping the link passed in the "resume" extra in the Google
 * Drive embedded viewer URL. onCreate sets the analytics tracker, prepares the WebView, registers
 * a connectivity receiver built around the hidden error layout, and loads the page only when the
 * extra is non-empty. onDestroy unregisters that same receiver, so the registration in onCreate
 * and the call in onDestroy must stay paired.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.common.application.BroadReceiver;

public class ActivityResume extends ActivityBase {

	String resumeUrl = "";
	ImageView backButton;
	WebView webView;
	LinearLayout errorLayout;
	BroadcastReceiver resultReceiver = null;
	private EasyTracker easyTracker = null;
	String analyticsCode;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	IntentFilter connectivityFilter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_resume);

		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = this.analytics.getTracker(analyticsCode);
		tracker.set("&cd", "RESUME Screen"); // screen name
		easyTracker = EasyTracker.getInstance(ActivityResume.this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		// Overview mode zooms the loaded page out to fit the WebView width.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ResumeWebViewClient());

		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
		// The error layout starts hidden; from here on only the receiver is handed a reference to
		// it.
		errorLayout.setVisibility(View.GONE);
		resultReceiver = new BroadReceiver(errorLayout);
		connectivityFilter = new IntentFilter();
		connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		// Registered here and unregistered in onDestroy; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		registerReceiver(resultReceiver, connectivityFilter);

		backButton = (ImageView) findViewById(R.id.imageViewBack);

		// getStringExtra returns null when the extra is absent; null or empty leaves the WebView
		// blank.
		resumeUrl = getIntent().getStringExtra("resume");

		if (null != resumeUrl && resumeUrl.length() > 0) {
			// The extra is appended to the viewer's url parameter with all but ':' and '/'
			// encoded, so its own query stays inside that parameter.
			resumeUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(resumeUrl, ":/");
			webView.loadUrl(resumeUrl);
			Log.d("url", resumeUrl);
		}

		backButton.setOnClickListener(new ResumeCloseListener(
				ActivityResume.this));

	}

	protected void onDestroy() {

		// The receiver is unregistered before the base class finishes tearing down the activity.
		unregisterReceiver(resultReceiver);
		super.onDestroy();
	}

	/**
	 * Installing any WebViewClient keeps link navigation inside this WebView rather than handing
	 * it to a browser; the page callbacks add no behaviour.
	 */
	class ResumeWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {

			// The default implementation cancels the load, so a page with a certificate error is
			// not shown.
			super.onReceivedSslError(view, handler, error);

		}

	}

}
