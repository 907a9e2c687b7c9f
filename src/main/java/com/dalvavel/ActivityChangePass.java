/*
 * Sets up a password-change screen. It tags an analytics tracker with the screen name, wires two
 * masked password fields, a send button, a back image and a full-site text link to handler objects
 * that receive this activity, and watches connectivity through a receiver bound to the error
 * layout. The intent's id extra, the optional LINKDECIPHER extra and the link string resource are
 * stored in fields. The receiver registered in onCreate is released in onDestroy.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.module.widget.ErrorClearingTextWatcher;

import module.common.application.BroadReceiver;

public class ActivityChangePass  extends Activity{

	EditText newPasswordField, confirmPasswordField;
	ImageView backImage;
	Button sendButton;
	TextView fullTextView;
	LinearLayout errorLayout;
	String linkUrl;
	IntentFilter connectivityFilter;
	String statusText = "", detailText = "";
	ProgressBar progressBar;
	String analyticsCode;
	BroadcastReceiver connectivityReceiver = null;

	private GoogleAnalytics analytics;
	private Tracker tracker; 
	private EasyTracker easyTracker = null;
	
	String userId = "";
	String decipherLink = "";
	String reservedOne = "";
	String reservedTwo = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_changepass);

		/*	set the tracking code we put on strings file */
		
				analyticsCode = getResources().getString(R.string.Analyticalcode);
				
				
				
				/* google analytics tracker initialization */
				
				analytics = GoogleAnalytics.getInstance(this);
				  
				/** initializing google analytics tracker with the tracking code */
				tracker = analytics.getTracker(analyticsCode);	   
				
				/* set tracker data to track the screen */
				tracker.set(Fields.SCREEN_NAME, "CHANGEPASS Screen");	
				
				/* initializing easy tracker  */
				easyTracker = EasyTracker.getInstance(this);
				
				
		backImage = (ImageView)findViewById(R.id.imageView_back);
		errorLayout = (LinearLayout)findViewById(R.id.ll_error);
		// The error layout starts hidden, and it is the view handed to the connectivity receiver
		// created next.
		errorLayout.setVisibility(View.GONE);

		connectivityReceiver = new BroadReceiver(errorLayout);
		connectivityFilter = new IntentFilter();
		connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		// This registration is matched by unregisterReceiver in onDestroy, and the filter admits
		// only connectivity-change broadcasts.
		registerReceiver(connectivityReceiver, connectivityFilter);

		linkUrl = getResources().getString(R.string.link);
		// userId is null when the intent carries no id extra, because no default is applied here.
		userId = (String)getIntent().getStringExtra("id");
		// decipherLink keeps its empty-string default unless the LINKDECIPHER extra is present.
		if(getIntent().hasExtra("LINKDECIPHER")) {
			decipherLink = (String)getIntent().getStringExtra("LINKDECIPHER");
		}
		newPasswordField = (EditText)findViewById(R.id.editText_newpass);
		// Each password field gets its own watcher instance, constructed with the field it
		// watches.
		newPasswordField.addTextChangedListener(new ErrorClearingTextWatcher(newPasswordField));
		// The typeface is set explicitly and masking is done by the transformation method, so
		// typed characters show as dots while keeping the default font.
		newPasswordField.setTypeface(Typeface.DEFAULT);
		newPasswordField.setTransformationMethod(new PasswordTransformationMethod());
		
		confirmPasswordField = (EditText)findViewById(R.id.editText_confirmnewpass);
		confirmPasswordField.addTextChangedListener(new ErrorClearingTextWatcher(confirmPasswordField));
		confirmPasswordField.setTypeface(Typeface.DEFAULT);
		confirmPasswordField.setTransformationMethod(new PasswordTransformationMethod());

		sendButton = (Button)findViewById(R.id.button_send);
		fullTextView = (TextView)findViewById(R.id.textView_full);

		progressBar = (ProgressBar)findViewById(R.id.progressBar);

		backImage.setOnClickListener(new FinishOnClick(this));
		// Each handler is constructed with the activity itself rather than with individual views.
		sendButton.setOnClickListener(new ChangePasswordClick(this));

		fullTextView.setOnClickListener(new OpenFullSiteClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Releases the receiver registered in onCreate before the superclass teardown.
		// Unregistering a receiver that was never registered would throw IllegalArgumentException.
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}
}
