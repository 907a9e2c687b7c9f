/*
 * Shows a screen for reporting a feed post. onCreate inflates the report layout into the base
 * activity's wrapperLayout, hides the base header and footer, and reads the stored user's id and
 * type into accountId and accountKey. It then wires the reason rows, back button and send button
 * to listener objects that receive this activity. The post being reported arrives as a
 * serializable FeedItem under the 'data' extra. SubmitReportTask sends the post id, reason, text,
 * reporter id and note through createReportRequest off the main thread and keeps the response in
 * result.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.common.api.RequestFactory;
import module.common.application.BroadReceiver;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.wall2.FeedItem;

public class ActivityReportPost extends ActivityBase {
	
	String draft = "", extraNote = "";
	/**
	 * Null when the starting intent has no 'data' extra; it is set only in onCreate.
	 */
	FeedItem reportData;
	RelativeLayout reportView, rootLayout;
	private LayoutInflater layoutInflater;
	LinearLayout editLayout;
	RelativeLayout reasonRow1, reasonRow2, reasonRow3, reasonRow4,
			reasonRow5, reasonRow6;
	TextView offensiveLangText, imInPhotoText, inappropriateText, itsSpamText,
			adultContentText, disturbingContentText, sendText,
			personalMessageText;
	EditText reportEditText;
	ImageView backButton;
	TextView submitMsgText;
	SharedPreferences preferences;
	BroadcastReceiver connectivityReceiver = null;
	IntentFilter connectivityFilter;
	LinearLayout errorLayout;
	
	/**
	 * Google Analytical code
	 */
	private GoogleAnalytics analytics;
	private Tracker tracker;
	String analyticsCode;

	/**
	 * EasyTracker for Google Analytics
	 */
	private EasyTracker easyTracker = null;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		layoutInflater = getLayoutInflater();
		reportView = (RelativeLayout) layoutInflater.inflate(
				R.layout.screen_report_post, null);
		// Attached before the findViewById calls below, which can only find views already added to
		// the activity's view hierarchy.
		wrapperLayout.addView(reportView);
		
		topLayout.setVisibility(View.GONE);
		footerContainer.setVisibility(View.GONE);
		
		// The database is opened only for the two getUser reads and is closed before any view is
		// set up.
		UserDatabase db = UserDatabase.getInstance(ActivityReportPost.this);
		db.open();
		accountId = db.getUser().userId;
		accountKey = db.getUser().userType;
		db.close();
		
		/**
		 * Google Analytical code
		 */
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set(Fields.SCREEN_NAME, "REPORTPOST Screen");

		/* EasyTracker for Google Analytics */

		easyTracker = EasyTracker.getInstance(this);

		
		// To show error when no network found
		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout.setVisibility(View.GONE);
		connectivityReceiver = new BroadReceiver(errorLayout);
		connectivityFilter = new IntentFilter();
		connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		// Unregistered in onDestroy; since unregisterReceiver throws for a receiver that is not
		// registered, both calls must change together.
		registerReceiver(connectivityReceiver, connectivityFilter);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		rootLayout = (RelativeLayout) findViewById(R.id.rl);
		reasonRow1 = (RelativeLayout) findViewById(R.id.relativeLayout4);
		reasonRow2 = (RelativeLayout) findViewById(R.id.relativeLayout5);
		reasonRow3 = (RelativeLayout) findViewById(R.id.relativeLayout6);
		reasonRow4 = (RelativeLayout) findViewById(R.id.relativeLayout9);
		reasonRow5 = (RelativeLayout) findViewById(R.id.relativeLayout10);
		reasonRow6 = (RelativeLayout) findViewById(R.id.relativeLayout13);
		submitMsgText = (TextView)findViewById(R.id.textViewSubmitMsg);
		reportEditText = (EditText) findViewById(R.id.editText_report_spam);
		sendText = (TextView) findViewById(R.id.textViewSend);
		// Send starts greyed out and disabled, so no report can be sent until something enables
		// it.
		sendText.setTextColor(getResources().getColor(R.color.light_black));
		sendText.setEnabled(false);
		offensiveLangText = (TextView)findViewById(R.id.textViewOffensiveLang);
		imInPhotoText = (TextView)findViewById(R.id.textViewImInPhoto);
		inappropriateText = (TextView)findViewById(R.id.textViewInAppropriate);
		itsSpamText = (TextView)findViewById(R.id.textViewItsSpam);
		adultContentText = (TextView)findViewById(R.id.textViewAdultContent);
		disturbingContentText = (TextView)findViewById(R.id.textViewDisturbingContent);
		personalMessageText = (TextView)findViewById(R.id.textViewPersonalMessage);
		editLayout = (LinearLayout)findViewById(R.id.lledt);
		// Guarded by hasExtra, so a missing extra leaves reportData null instead of reading from
		// absent extras.
		if(getIntent().hasExtra("data")){
			reportData = (FeedItem)getIntent().getExtras().getSerializable("data");
		}
		backButton = (ImageView)findViewById(R.id.imageViewBack);
		backButton.setOnClickListener( new ReportCloseListener(this));
		sendText.setOnClickListener(new ReportSubmitListener(this));
		reasonRow1.setOnClickListener(new ReportTabOneListener(this));
		reasonRow2.setOnClickListener(new ReportTabTwoListener(this));
		reasonRow3.setOnClickListener(new ReportPostTab1ClickListener(this));
		reasonRow4.setOnClickListener(new ReportPostTab2ClickListener(this));
		reasonRow5.setOnClickListener(new ReportPostTab3ClickListener(this));
		reasonRow6.setOnClickListener(new ReportPostTab4ClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}
	
	/**
	 * This class is used to submit the reason to the api for reporting the post
	 */
	public class SubmitReportTask extends ContextTask {
		/**
		 * Filled by doInBackground2 on the background thread; onPostExecute runs after it on the
		 * UI thread.
		 */
		ApiResponse result;
		Context context;
		String postId, reportReason, reportText, reporterId, note;

		public SubmitReportTask(Context ctx, String postId,
				String reason, String text, String reporterId, String note) {
			context = ctx;
			this.postId = postId;
			this.reportReason = reason;
			this.reportText = text;
			this.reporterId = reporterId;
			this.note = note;
		
		}

		@Override
		protected Void doInBackground2(String... params) {

			// Arguments go to createReportRequest in constructor order: post id, reason, text,
			// reporter id, note.
			result = RequestFactory.getInstance().createReportRequest(postId,
					reportReason, reportText, reporterId, note);

			return null;
		}

		/**
		 * Nothing is shown while the report is being sent.
		 */
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(Void _result) {

			super.onPostExecute(_result);
		}
	}

}
