/*
 * Builds the personal-interests editor from a comma-separated "personal" intent extra, turning
 * each piece into an ApiResponse whose name is that piece. The user's email and id come from the
 * local user database, and the interest list feeds an InputBubbleAdapter that is shared between
 * the select grid, the initially hidden choose grid and the scroll view. Touch, scroll, item-click
 * and click listeners are attached to the views, each built with this activity. The nested
 * SavePersonalTask shows the progress bar, sends one key/value pair through RequestFactory and
 * reacts to the response status.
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
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.profile.InputBubbleAdapter;
import module.auth.UserInfo;
import module.common.api.RequestFactory;
import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.database.UserDatabase;

/**
 * Screen for editing personal interests. Saving sends them to the server and closes the screen
 * with RESULT_OK, or shows a failed request in a dialog and stays.
 */
public class ActivityPersonal extends ActivityBase
{
	String userId      = "";
    String userEmail   = "";
    String placeholder = "";
	/**
	 * Holds the raw "personal" extra and is then replaced by its decoded form.
	 */
	String interestsParam     = "";

	GridView chooseGrid;
    GridView selectGrid;
 
    TextView saveText;
    TextView accountText;
    TextView termsText;
    TextView fullSiteText;
    TextView logoutText9;
    TextView inspirationText;
    
    ImageView backButton23;
    
    InputBubbleAdapter adapter;
 
    UserInfo account;
	/**
	 * The same list object is handed to the adapter, so both read and change one shared list.
	 */
	List<ApiResponse> interests;
 	ScrollView scrollView;
 	
 	ProgressBar progressBar;
 	
 	private GoogleAnalytics analytics;
	private Tracker tracker;
	String analyticsCode;
	private EasyTracker easyTracker = null;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_personal_interest);
		
		//custom optimize google analytics tracking
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "PESONAL Screen");
		
		easyTracker = EasyTracker.getInstance(this);

		interestsParam = getIntent().getStringExtra("personal");
		// Decoding runs before the split, so the commas used for splitting are those left after
		// decodeSpecialChars.
		interestsParam = LinkUtils.decodeSpecialChars(interestsParam);

		
		interests = new ArrayList<ApiResponse>();
		// A missing or empty extra leaves the list empty. For "a,b" the loop makes two entries
		// named "a" and "b"; String.split drops trailing empty pieces, so "a,b," also gives two.
		if(interestsParam != null && interestsParam.length() > 0) {
			String[] splitInterests = interestsParam.split(",");
			List<String> strings = new ArrayList<String>(Arrays.asList(splitInterests));
			for(int i = 0; i < strings.size(); ++i) {
				ApiResponse response = new ApiResponse();
				response.name = strings.get(i);
				interests.add(response);
			}
		}

		UserDatabase db = UserDatabase.getInstance(getApplicationContext());
		db.open();
		account = db.getUser();
 	    // Email and id are copied into fields before close(); the database is used only during
 	    // onCreate.
 	    userEmail = account.email;
 	    userId = account.userId;
 	    db.close();


		backButton23 = (ImageView)findViewById(R.id.imageViewBack);
		scrollView   = (ScrollView)findViewById(R.id.scrollView1);

		chooseGrid  = (GridView)findViewById(R.id.gridView_choose);
        // The choose grid starts hidden; it is passed to the adapter along with the select grid
        // and scroll view.
        chooseGrid.setVisibility(View.GONE);
        selectGrid  = (GridView)findViewById(R.id.gridView_select);
 
        saveText    = (TextView)findViewById(R.id.txt_save);
        
        progressBar = (ProgressBar)findViewById(R.id.progressBarPhoto);
        // Hidden until SavePersonalTask's onPreExecute shows it.
        progressBar.setVisibility(View.GONE);
        
        logoutText9 = (TextView)findViewById(R.id.txt_logout);
        accountText = (TextView)findViewById(R.id.txt_account);
        fullSiteText= (TextView)findViewById(R.id.txt_fullsite);
        termsText   = (TextView)findViewById(R.id.txt_terms);
 
        // A colour state list lets the save text change colour with its pressed or enabled state.
        saveText.setTextColor(this.getResources().getColorStateList(R.color.text_selector));
        
        inspirationText = (TextView)findViewById(R.id.txt_inspiration);
 
        inspirationText.setOnClickListener(new OpenOtherProfileClickListener(this));
        selectGrid.setOnScrollListener(new HideKeyboardOnScrollListener(this));
        
        adapter = new InputBubbleAdapter(this, interests, chooseGrid, scrollView, selectGrid);
		selectGrid.setAdapter(adapter);
		
		// post() runs the scroll after the grid has been laid out with the adapter's items.
		selectGrid.post(new ScrollToBottomRunnable(this));
		chooseGrid.setOnTouchListener(new ChooseGridTouchListener(this));
		selectGrid.setOnTouchListener(new FocusLastEditTextTouchListener(this));
		chooseGrid.setOnItemClickListener(new AddUserItemClickListener(this));
		logoutText9.setOnClickListener(new ShowModuleDialogClickListener(this));
		accountText.setOnClickListener(new OpenAccountInfoClickListener(this));
		fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
		termsText.setOnClickListener(new OpenTermsFromPersonalClickListener(this));
		saveText.setOnClickListener(new SaveSelectedUsersClickListener(this));
		backButton23.setOnClickListener(new FinishActivityClickListener(this));
	}
		
	/**
	 * A non-static inner class, so it can reach the outer progress bar and finish the outer
	 * activity.
	 */
	public class SavePersonalTask extends ContextTask {

		Context context;
		ApiResponse result;
		String personalKey;
		String personalValue;
		
		/**
		 * The key and value are stored and sent as one pair when the request runs.
		 */
		public SavePersonalTask(Context context, String key, String value) {
			this.context = context;
			this.personalKey = key;
			this.personalValue = value;
		}

		@Override
		protected Void doInBackground2(String... params) {
			
			RequestFactory rf = RequestFactory.getInstance();
			// The response is kept in result; onPostExecute reads its status.
			result = rf.createPersonalInterestsRequest(personalKey, personalValue);
			return null;
		}

		@Override
		protected void onPreExecute() {
			// Shown before the request starts and hidden again in onPostExecute on both outcomes.
			progressBar.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(Void moreText) {
			
			progressBar.setVisibility(View.GONE);
			// Any status other than success takes the dialog path, and the screen stays open.
			if (result.status == ApiResponse.ResponseStatus.success) {
				final Intent returnIntent = new Intent();
		        // Closes with RESULT_OK and an intent with no extras once the request succeeded.
		        ActivityPersonal.this.setResult(RESULT_OK, returnIntent);
		        ActivityPersonal.this.finish();
			} else {
				// The dialog shows the fixed title and the label from the server response as its
				// message.
				MessageDialog dialog = new MessageDialog(context, "Save Failed", result.label);
				dialog.create();
				dialog.show();
			}
		}
		
	}
}
