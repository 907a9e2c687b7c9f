/*
 * Shows one company's details passed in the intent. The name and description are decoded and
 * rendered as HTML in text views, the logo is loaded through ImageLoader, and the company URL is
 * opened in a JavaScript-enabled WebView. DetailWebClient ties the progress bar to page loading
 * and, on a certificate error, shows a dialog whose buttons receive the SslErrorHandler. A
 * connectivity receiver bound to the error layout is registered in onCreate and released in
 * onDestroy.
 */
package com.dalvavel;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.images.loader.ImageLoader;

import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;

public class ActivityCompanyDetail extends ActivityBase {

	TextView nameText, descText;
	String companyName, logoPath, companyUrl, companyDesc;
	ImageView backImage5, logoImage2;
	WebView webView;

	public ImageLoader imageLoader;
	IntentFilter connectivityFilter8 = null;
	LinearLayout errorLayout8;
	ProgressBar progressBar;

	String analyticsCode;
	private GoogleAnalytics analytics;
	private Tracker tracker; 
	BroadcastReceiver receiver = null;
	private EasyTracker easyTracker = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_company_detail);

		/*	set the tracking code we put on strings file */

		analyticsCode = getResources().getString(R.string.Analyticalcode);



		/* google analytics tracker initialization */

		analytics = GoogleAnalytics.getInstance(this);

		/** initializing google analytics tracker with the tracking code */
		tracker = analytics.getTracker(analyticsCode);	   

		/* set tracker data to track the screen */
		tracker.set(Fields.SCREEN_NAME, "COMPANY DETAIL Screen");	

		/* initializing easy tracker  */
		easyTracker = EasyTracker.getInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		
		// JavaScript is enabled, and overview mode makes pages load zoomed out to fit the view
		// width.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		
		// The custom client is set before loadUrl below, so the progress and certificate callbacks
		// also fire for the first page.
		webView.setWebViewClient(new DetailWebClient());
		
		errorLayout8 = (LinearLayout)findViewById(R.id.ll_error);
		errorLayout8.setVisibility(View.GONE);
		receiver = new BroadReceiver(errorLayout8);
		connectivityFilter8 = new IntentFilter();
		connectivityFilter8.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		registerReceiver(receiver, connectivityFilter8);
		imageLoader = new ImageLoader(getApplicationContext());
		logoImage2 = (ImageView)findViewById(R.id.imageViewLogo);
		nameText = (TextView)findViewById(R.id.textViewName);
		descText = (TextView)findViewById(R.id.textViewDesc);
		backImage5 = (ImageView)findViewById(R.id.imageViewBack);
		progressBar = (ProgressBar)findViewById(R.id.progressBarWEB);

		companyName =(String)getIntent().getStringExtra("name");
		companyDesc =(String)getIntent().getStringExtra("desc");
		logoPath =(String)getIntent().getStringExtra("path");
		companyUrl =(String)getIntent().getStringExtra("url");
		// Each extra is applied only when it is non-null and non-empty. A missing extra leaves the
		// layout's default content in place.
		if(companyName != null && companyName.length() > 0) {
			// The text is first passed through decodeSpecialChars and then fromHtmlSafe, so HTML
			// markup in the name is shown as styled text.
			nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(companyName)));
		}
		if(companyDesc != null && companyDesc.length() > 0) {
			descText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(companyDesc)));
		}
		if(logoPath != null && logoPath.length() > 0) {
			imageLoader.displayImage(logoPath, logoImage2);
		}
		// Without a url extra no page is loaded, so the client callbacks never run.
		if(companyUrl != null && companyUrl.length() > 0) {
			webView.loadUrl(companyUrl);
		}
		backImage5.setOnClickListener(new FinishDetailClick(this));
	}


	/**
	 * As an inner class, the client reads the activity's progressBar field directly.
	 */
	class DetailWebClient extends WebViewClient{

		private DetailWebClient() {}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			// Hides the spinner when a page finishes. onPageStarted shows it again for each new
			// navigation.
			progressBar.setVisibility(View.GONE);
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			progressBar.setVisibility(View.VISIBLE);
		}
		
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// the user decides whether to continue despite the certificate error
			AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCompanyDetail.this);
			// The dialog is built with the activity as its context, because the client itself is
			// not a Context.
			builder.setMessage(R.string.notification_error_ssl_cert_invalid);
			// WebView holds the load until proceed or cancel is called on this handler. Both
			// button handlers receive the handler.
			builder.setPositiveButton("continue", new ProceedSslClick(this, handler));
			builder.setNegativeButton("cancel", new CancelSslClick(this, handler));
			final AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the receiver registered in onCreate before the superclass teardown.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
