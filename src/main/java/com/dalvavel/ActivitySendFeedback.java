/*
 * Screen for writing and sending feedback. onCreate sets the analytics tracker, registers a
 * connectivity receiver built around the hidden error layout, reads the stored user's id into
 * userEmail, and attaches close, submit and text-change listeners. onDestroy unregisters the
 * receiver, and showSoftKeyboard brings up the keyboard for a given view.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.auth.UserInfo;
import module.common.application.BroadReceiver;
import module.database.UserDatabase;
import module.feedback.SendFeedbackTask;

public class ActivitySendFeedback extends ActivityBase {

	TextView shareButton;
	String userEmail;
	ImageView backButton;
	SendFeedbackTask feedbackSettings;
	EditText feedbackInput;
	/**
	 * Fixed subject text; nothing in this class changes it.
	 */
	String subject = "test_subject";
	BroadcastReceiver receiver = null;
	LinearLayout errorLayout;
	IntentFilter filter;
	String analyticsCode;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	private EasyTracker easyTracker = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_send_feedback);

		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = this.analytics.getTracker(analyticsCode);
		tracker.set("&cd", "SENDFEEDBACK Screen"); // screen name
		easyTracker = EasyTracker.getInstance(ActivitySendFeedback.this);

		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout.setVisibility(View.GONE);
		receiver = new BroadReceiver(errorLayout);
		filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE"); // broadcast
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerReceiver(receiver, filter);

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		UserDatabase userDatabase = UserDatabase
				.getInstance(getApplicationContext());
		// The database is opened only to read the stored user and is closed right after.
		userDatabase.open();
		UserInfo userInfo = userDatabase.getUser();

		// The stored user's userId is kept as userEmail; it is read once, at creation.
		userEmail = userInfo.userId;
		userDatabase.close();

		shareButton = (TextView) findViewById(R.id.textViewShare);
		feedbackInput = (EditText) findViewById(R.id.editText_feedBack);
		backButton = (ImageView) findViewById(R.id.imageViewBack);

		backButton.setOnClickListener(new SendFeedbackCloseListener(
				ActivitySendFeedback.this));
		shareButton.setOnClickListener(new SendFeedbackSubmitListener(
				ActivitySendFeedback.this));
		feedbackInput.addTextChangedListener(new SendFeedbackTextWatcher(
				ActivitySendFeedback.this));
	}

	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	public void showSoftKeyboard(View view) {
		// The keyboard is requested only after the view takes focus; a view that cannot take focus
		// gets no keyboard. SHOW_IMPLICIT marks the request as not made directly by the user.
		if (view.requestFocus()) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
