/*
 * Builds the screen for sending a connection request to another user. The target's userid,
 * username and usertype arrive as intent extras, while the sender's details are read from the
 * stored user in UserDatabase. The intro text is personalised with the target's name. A radio
 * group of options, a personal-message field and a share link are wired to handler objects that
 * receive this activity. A connectivity receiver bound to the error layout is registered in
 * onCreate and released in onDestroy.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.wall2.SendMessageTask;
import module.auth.UserInfo;

public class ActivityConnectionRequest extends ActivityBase{

	ImageView backImage6 ;
	RadioGroup optionsGroup;
	RadioButton optionButton;
	TextView signUpText, shareText;
	EditText messageField;
	UserInfo userInfo2;
	IntentFilter connectivityFilter9 = null;
	LinearLayout errorLayout9;
	String analyticsCode;
	private GoogleAnalytics analytics;
	private Tracker tracker; 
	BroadcastReceiver receiver = null;
	private EasyTracker easyTracker = null;

	String profileName = "";
	String profileEmail = "";
	/**
	 * sendAction defaults to "sendemail", and nothing in onCreate changes it.
	 */
	String sendAction = "sendemail";
	String userType = "";
	String userId = "";
	String profileTitle = "";
	String profileLocation = "";
	String greetingSummary = "";
	String userName;

	SendMessageTask unusedRecord;

	int unusedCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_connectionrequest);

		/*	set the tracking code we put on strings file */

		analyticsCode = getResources().getString(R.string.Analyticalcode);



		/* google analytics tracker initialization */

		analytics = GoogleAnalytics.getInstance(this);

		/** initializing google analytics tracker with the tracking code */
		tracker = analytics.getTracker(analyticsCode);	   

		/* set tracker data to track the screen */
		tracker.set(Fields.SCREEN_NAME, "CONNECTREQUEST Screen");	

		/* initializing easy tracker  */
		easyTracker = EasyTracker.getInstance(this);

		errorLayout9 = (LinearLayout)findViewById(R.id.ll_error);
		errorLayout9.setVisibility(View.GONE);
		receiver = new BroadReceiver(errorLayout9);
		connectivityFilter9 = new IntentFilter();
		connectivityFilter9.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		registerReceiver(receiver, connectivityFilter9);

		userId = (String)getIntent().getStringExtra("userid");
		userName = (String)getIntent().getStringExtra("username");
		userType = (String)getIntent().getStringExtra("usertype");
		UserDatabase database = UserDatabase.getInstance(getApplicationContext());
		// The database is opened only to read the stored user and is closed right after.
		database.open();
		userInfo2 = database.getUser();
		// profileEmail holds the stored userId and profileName holds the stored userType.
		// greetingSummary joins the first and last name with one space.
		profileEmail = userInfo2.userId;
		profileName = userInfo2.userType;
		greetingSummary = userInfo2.firstName + " " + userInfo2.lastName ;
		database.close();

		Log.e("userName", greetingSummary);

		signUpText = (TextView)findViewById(R.id.textViewSignUp);
		backImage6 = (ImageView)findViewById(R.id.imageViewBack);
		backImage6.setOnClickListener(new FinishRequestClick(this));



		// Without a username extra, the sign-up text keeps its layout default.
		if(userName != null && userName.length() > 0) {
			String htmlText = "For the best chance to connect with " + userName +
					", personalize a message below or select one of the options:";
			// The sentence containing the target's name is decoded and then rendered as HTML, so
			// any markup in the name shows as styling.
			signUpText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(htmlText)));
		}
		shareText = (TextView)findViewById(R.id.textViewShare);
		// The share link starts disabled, and nothing in onCreate enables it.
		shareText.setEnabled(false);
		optionsGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		messageField = (EditText) findViewById(R.id.editText_personal_message);


		// All three listeners are given the activity instance rather than individual views.
		optionsGroup.setOnCheckedChangeListener(new RequestTemplateChangeListener(this));
		messageField.addTextChangedListener(new ConnectionMessageWatcher(this));
		shareText.setOnClickListener(new SendConnectionRequestClick(this));
	}

	@Override
	protected void onDestroy() {
		// Releases the receiver registered in onCreate before the superclass teardown.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

}
