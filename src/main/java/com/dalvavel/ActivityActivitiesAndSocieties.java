/*
 * Loads the signed-in user's id and type from the local user database, tags analytics hits with
 * this screen's name and fills the editor from the launching intent. Each control gets its own
 * listener object built with this activity. SaveActivityTask runs the save call in doInBackground2
 * and leaves the response in a field. onPostExecute2 reads that field on completion, and
 * onPreExecute2 and onPostExecute2 show and hide the progress bar around the call.
 */
package com.dalvavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;

/**
 * Screen for editing one block of background text, prefilled from the "act" extra; a successful
 * save returns the edited text to the caller as the "act" extra with RESULT_OK.
 */
public class ActivityActivitiesAndSocieties extends ActivityBase {
	
	/**
	 * Read once in onCreate while the database is open; userId comes from its id and userName from
	 * its type field.
	 */
	module.auth.UserInfo userData;
	EditText backgroundText;
	ProgressBar progressBar;
	TextView saveButton;
	String userId = "";	
	String analyticsCode;
	String userName = "";
	ImageView backButton3;
	TextView inspirationButton;
	TextView logoutButton;
	TextView accountButton;
	TextView fullSiteButton;
	TextView termsButton;
	/**
	 * Raw "act" extra; null when the caller sends none, which leaves the editor empty.
	 */
	String actionType;
	private GoogleAnalytics googleAnalytics; 
	private Tracker tracker;
	private EasyTracker easyTracker = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_activities);
		// The database stays open only for the single getUser read and is closed before any view
		// setup.
		module.database.UserDatabase userDatabase = module.database.UserDatabase.getInstance(getApplicationContext());
		userDatabase.open();
		userData = userDatabase.getUser();
		userId = userData.userId;
		userName = userData.userType;
		userDatabase.close();
		
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		googleAnalytics = GoogleAnalytics.getInstance(this);
		tracker = googleAnalytics.getTracker( analyticsCode );
		// The "&cd" parameter is the screen name, so later hits sent through this tracker carry
		// "ACTIVITIES Screen".
		tracker.set("&cd", "ACTIVITIES Screen");
		easyTracker = EasyTracker.getInstance(this);
		actionType = getIntent().getStringExtra("act");
	
		backButton3 = (ImageView)findViewById(R.id.imageViewBack);
		saveButton = (TextView) findViewById(R.id.txt_save);
		// Save starts disabled; nothing in onCreate turns it back on.
		saveButton.setEnabled(false);
		backgroundText = (EditText) findViewById(R.id.edt_background);
		progressBar = (ProgressBar)findViewById(R.id.progressBarinfo);
		progressBar.setVisibility(View.GONE);
		logoutButton = (TextView)findViewById(R.id.txt_logout);
		accountButton = (TextView)findViewById(R.id.txt_account);
		fullSiteButton = (TextView)findViewById(R.id.txt_fullsite);
		termsButton = (TextView)findViewById(R.id.txt_terms);
		inspirationButton   = (TextView)findViewById(R.id.txt_inspiration);
		inspirationButton.setOnClickListener(new SocietiesProfileClickListener(this));
		// The watcher is attached before the prefill below, so setting the initial text already
		// reaches it.
		backgroundText.addTextChangedListener(new BackgroundTextWatcher(this));
		// Prefill only for a non-null, non-empty extra; special-character decoding runs first, so
		// the HTML conversion sees the decoded text.
		if(null != actionType && !"".equalsIgnoreCase(actionType) && actionType.length() >0)
		{
			backgroundText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(actionType)));
		}
		
		logoutButton.setOnClickListener(new OpenDialogClickListener(this));
		accountButton.setOnClickListener(new OpenAccountInfoClickListener3(this));
		saveButton.setOnClickListener(new SearchClickListener(this));
		fullSiteButton.setOnClickListener(new OpenFullSiteClickListener(this));
		termsButton.setOnClickListener(new OpenTermsClickListener3(this));
		backButton3.setOnClickListener(new FinishActivityClickListener3(this));
	}
	
	/**
	 * Sends one save request off the UI thread, then closes the screen and hands the text back to
	 * the caller; a failed save is shown in a dialog and the screen stays open.
	 */
	public class SaveActivityTask extends ContextTask{
		Context context;
		ProgressBar progressBar;
		String itemId;
		String itemType;
		/**
		 * Set on the background thread in doInBackground2 and read in onPostExecute2, which runs
		 * after it.
		 */
		ApiResponse saveResult;
		/**
		 * The task shows and hides the bar it is given rather than the activity's own field.
		 */
		public SaveActivityTask(Context context,String itemId, String itemType, ProgressBar progressBar){
			this.context =context;
			this.itemId = itemId;
			this.itemType = itemType;
			this.progressBar = progressBar;
		}
		
		@Override
		protected Void doInBackground2(String... arg0) {
			RequestFactory requestFactory = RequestFactory.getInstance();
			// Completion below reads the response's status.
			saveResult = requestFactory.createActivityRequest(itemId,itemType);
			return null;
		}
		
		@Override
		protected void onPreExecute2() {
			progressBar.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute2(Void input) {
			super.onPostExecute2(input);
			// Hidden before the status check, so the bar goes away on success and on failure
			// alike.
			progressBar.setVisibility(View.GONE);
			if (saveResult.status == ApiResponse.ResponseStatus.success) {
				Intent intent=new Intent();
				// The text returned is read from the editor when the response arrives, so edits
				// made while the request ran are included.
				intent.putExtra("act",backgroundText.getText().toString());
				setResult(RESULT_OK,intent);
				finish();
			} else {
				// On failure the response's label becomes the dialog body under a fixed title, and
				// finish is not called.
				MessageDialog dialog = new MessageDialog(context, "Save Failed", saveResult.label);
				dialog.create();
				dialog.show();
			}
		}
	}

}
