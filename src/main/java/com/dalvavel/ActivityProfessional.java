/*
 * Builds a screen where the signed-in user picks professional interests. onCreate reads the stored
 * user, finds the views, binds a ProfessionalSelectedAdapter to the selected grid, and gives each
 * listener object this activity. The adapter is first built over an empty list, then rebuilt over
 * a copy of LinkUtils.groups when that list has entries, so the grid starts filled from that
 * shared list. SaveProfessionalTask runs the save request off the main thread and shows
 * progressBar while it runs. On success it returns RESULT_OK to the caller and closes the screen.
 */
package com.dalvavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.auth.UserInfo;
import module.common.api.RequestFactory;
import module.common.config.LinkUtils;
import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.professional.ProfessionalSelectedAdapter;

public class ActivityProfessional extends ActivityBase {
	
	ScrollView scrollView;
	GridView selectGrid;
	GridView chooseGrid;
	/**
	 * Items shown by adapter. It starts empty and is replaced, not refilled, when LinkUtils.groups
	 * has entries, which is why a second adapter is built then.
	 */
	List<ApiResponse> items;
	ProfessionalSelectedAdapter adapter;
	ImageView backButton;
	String userKey = "";
	String accountName = "";
	TextView logoutText, accountText, fullSiteText, termsText,saveText;
	String txt = "";
	ProgressBar progressBar;
	TextView inspirationText;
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

	UserInfo accountInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_professional_interest);
		
		/**
		 * Google Analytical code
		 */
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set(Fields.SCREEN_NAME, "PROFESSIONAL_INFO Screen");

		/* EasyTracker for Google Analytics */

		easyTracker = EasyTracker.getInstance(this);
		
		// The user record is read once. userId goes into accountName and userType into userKey,
		// and the database is closed straight after.
		UserDatabase db = UserDatabase.getInstance(getApplicationContext());
		db.open();
		accountInfo = db.getUser();
		accountName = accountInfo.userId;
		userKey = accountInfo.userType;
		db.close();
		items = new ArrayList<ApiResponse>();
		backButton = (ImageView)findViewById(R.id.imageViewBack);
		chooseGrid = (GridView) findViewById(R.id.gridView_choose);
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		// chooseGrid starts hidden. Here it only gets its touch and item-click listeners.
		chooseGrid.setVisibility(View.GONE);
		selectGrid = (GridView) findViewById(R.id.gridView_select);
		saveText = (TextView)findViewById(R.id.txt_save);
		logoutText = (TextView)findViewById(R.id.txt_logout);
		accountText = (TextView)findViewById(R.id.txt_account);
		fullSiteText = (TextView)findViewById(R.id.txt_fullsite);
		termsText = (TextView)findViewById(R.id.txt_terms);
		saveText.setTextColor(getResources().getColorStateList(R.color.text_selector));
		progressBar = (ProgressBar) findViewById(R.id.progressBarPhoto);
		// Stays hidden until SaveProfessionalTask.onPreExecute makes it visible.
		progressBar.setVisibility(View.GONE);
		inspirationText = (TextView)findViewById(R.id.txt_inspiration);
		
		inspirationText.setOnClickListener(new OtherProfileClickListener2(this));
		adapter = new ProfessionalSelectedAdapter(this, items, chooseGrid,
				scrollView, selectGrid);
		selectGrid.setAdapter(adapter);
		// post queues the runnable on the UI thread, so it runs after onCreate returns and after
		// any adapter swap below.
		selectGrid.post(new ScrollToLastRunnable2(this));
		selectGrid.setOnTouchListener(new InterestEditTouchListener(this));
		// Copying into a new ArrayList keeps later changes to items from changing the shared
		// LinkUtils.groups list, and the reverse. With a null or empty groups the empty adapter
		// bound above stays in place.
		if(LinkUtils.groups != null && LinkUtils.groups.size()>0){
			items = new ArrayList<ApiResponse>(LinkUtils.groups);
			adapter = new ProfessionalSelectedAdapter(this, items, chooseGrid,
					scrollView, selectGrid);
			selectGrid.setAdapter(adapter);
		}
		chooseGrid.setOnTouchListener(new ChooseGridTouchListener(this));
		chooseGrid.setOnItemClickListener( new SuggestionItemClickListener(this));
	
		logoutText.setOnClickListener( new ProfessionalInfoDialogListener(this));
		
		accountText.setOnClickListener(new AccountInfoOpenListener(this));
		
		fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
		
		termsText.setOnClickListener(new TermsOpenListener(this));
		
		saveText.setOnClickListener(new SaveInterestsClickListener(this));
		backButton.setOnClickListener(new ProfessionalCloseListener(this));
		
	}
	
	/**
	 * Sends the given username and password to createInterestsRequest, then closes this screen, or
	 * shows a failed request in a dialog and stays. The progress bar is shown while the request runs.
	 */
	public class SaveProfessionalTask extends ContextTask {
		/**
		 * Set on the background thread by doInBackground2 and read in onPostExecute, which runs
		 * after it.
		 */
		ApiResponse result;
		Context context;
		String username, password;
		
		public SaveProfessionalTask(Context ctx, String username,
				String password) {
			context = ctx;
			this.username = username;
			this.password = password;
		}
		
		@Override
		protected Void doInBackground2(String... params) {
			result = RequestFactory.getInstance().createInterestsRequest(username,
					password);
			return null;
		}

		@Override
		protected void onPreExecute() {

			// Runs on the UI thread before doInBackground2, so the bar is visible for the whole
			// request.
			progressBar.setVisibility(View.VISIBLE);

		}

		@Override
		protected void onPostExecute(Void _result) {
			progressBar.setVisibility(View.GONE);

			// The result intent carries no extras. The caller gets RESULT_OK once the request
			// succeeded.
			if (result.status == ApiResponse.ResponseStatus.success) {
				Intent returnIntent = new Intent();
				setResult(RESULT_OK, returnIntent);
				finish();
			} else {
				// On failure the screen stays open and the response label becomes the dialog
				// message, so the user can retry from the same screen.
				MessageDialog dialog = new MessageDialog(context, "Save Failed", result.label);
				dialog.create();
				dialog.show();
			}

			super.onPostExecute(_result);
		}
	}

	
}
