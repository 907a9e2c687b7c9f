/*
 * Shows a screen of the user's traits. It reads the stored user from the local database, turns the
 * comma-separated "traits" extra into TraitItem entries that fill the select grid and the shared
 * LinkUtils.recentPosts list, and attaches listener objects that each receive this activity. The
 * choose grid starts hidden and is handed to TraitGridAdapter along with the select grid and
 * scroll view. SaveTraitsTask does the save: it shows the progress bar, sends the edit-trait
 * request off the main thread, then either returns RESULT_OK and closes or shows the failure in a
 * dialog.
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

import module.auth.UserInfo;
import module.common.config.LinkUtils;
import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.traits.TraitGridAdapter;
import module.traits.TraitItem;

public class ActivityMyTraits extends ActivityBase {
	TextView saveView;
	TextView logoutView;
	TextView accountView;
	TextView fullSiteView;
	TextView termsView;
	TextView seeAllView;
	GridView selectGrid, chooseGrid;
	TraitGridAdapter traitsAdapter;
	ProgressBar progressBar;
	ScrollView scrollView;
	ArrayList<TraitItem> traitList;
	/**
	 * userName is filled from the stored user's userType. Nothing in this class assigns
	 * sessionToken or sessionKey, so SaveTraitsTask sends whatever they hold, which is empty
	 * strings by default.
	 */
	String userName = "", userId = "", sessionToken = "", sessionKey = "",
			analyticsCode, traitsExtra = "";
	UserInfo userInfo5;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	boolean isLoaded = false;
	private EasyTracker easyTracker = null;
	ImageView backButton20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_top_traits);
		analyticsCode = getResources().getString(R.string.Analyticalcode);

		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "TRAITS Screen");
		easyTracker = EasyTracker.getInstance(this);
		// The database is open only long enough to read the stored user. getUser() is used without
		// a null check, so a user row must exist before this screen opens.
		UserDatabase localDatabase = UserDatabase
				.getInstance(getApplicationContext());
		localDatabase.open();
		userInfo5 = localDatabase.getUser();
		userId = userInfo5.userId;
		userName = userInfo5.userType;
		localDatabase.close();

		traitList = new ArrayList<TraitItem>();

		// recentPosts is a shared static list. It is replaced with a fresh list on each creation,
		// so entries from an earlier visit do not carry over, and every parsed trait is added to
		// it as well as to traitList.
		LinkUtils.recentPosts = new ArrayList<>();
		Intent tintent = getIntent();
		traitsExtra = tintent.getStringExtra("traits");

		progressBar = (ProgressBar) findViewById(R.id.progressBarinfo);
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		progressBar.setVisibility(View.GONE);
		backButton20 = (ImageView) findViewById(R.id.imageViewBack);
		chooseGrid = (GridView) findViewById(R.id.gridView_choose);
		chooseGrid.setVisibility(View.GONE);
		selectGrid = (GridView) findViewById(R.id.gridView_select);
		// the traits extra is a comma separated list of already chosen traits
		if (traitsExtra != null && traitsExtra.length() > 0) {
			// For "calm,kind" split gives two items, and each becomes a TraitItem with only its
			// name set. "calm," yields one item because String.split drops trailing empty strings,
			// while "calm,,kind" yields an empty-named middle item.
			String[] part = traitsExtra.split(",");
			List<String> listItems = new ArrayList<String>(Arrays.asList(part));
			for (int i = 0; i < listItems.size(); i++) {
				TraitItem nitem = new TraitItem();
				nitem.name = listItems.get(i);
				traitList.add(nitem);
				LinkUtils.recentPosts.add(nitem);
			}
			// With chosen traits the grid fits as many columns as the width allows, while an
			// absent or empty extra leaves a single column.
			selectGrid.setNumColumns(GridView.AUTO_FIT);
		} else {
			selectGrid.setNumColumns(1);
		}
		saveView = (TextView) findViewById(R.id.txt_save);
		logoutView = (TextView) findViewById(R.id.txt_logout);
		accountView = (TextView) findViewById(R.id.txt_account);
		fullSiteView = (TextView) findViewById(R.id.txt_fullsite);
		termsView = (TextView) findViewById(R.id.txt_terms);
		saveView.setTextColor(getResources().getColorStateList(
				R.color.text_selector));
		seeAllView = (TextView) findViewById(R.id.txt_seeall);
		seeAllView.setOnClickListener(new TraitsSearchClickListener(this));
		// The adapter gets the same traitList instance, so changes to that list appear after
		// notifyDataSetChanged. It also holds the hidden choose grid and the scroll view.
		traitsAdapter = new TraitGridAdapter(this, traitList, chooseGrid,
				scrollView, selectGrid);
		selectGrid.setAdapter(traitsAdapter);
		// Posting queues the runnable on the grid's message queue, so it runs after the adapter
		// has been attached and layout can proceed.
		selectGrid.post(new TraitsScrollToEndRunnable(this));

		chooseGrid.setOnTouchListener(new ChooseGridTouchListener(this));
		selectGrid.setOnTouchListener(new TraitsTouchFocusListener(this));

		chooseGrid.setOnItemClickListener(new TraitsItemClickListener(this));

		logoutView.setOnClickListener(new TraitsInfoDialogClickListener(this));
		accountView.setOnClickListener(new TraitsOpenAccountInfoListener(this));
		fullSiteView.setOnClickListener(new OpenFullSiteClickListener(this));
		termsView.setOnClickListener(new TraitsOpenTermsListener(this));
		saveView.setOnClickListener(new TraitsSubmitClickListener(this));
		backButton20.setOnClickListener(new TraitsFinishClickListener(this));

	}

	/**
	 * Sends the traits request and then closes the screen with RESULT_OK once it succeeded, or
	 * shows a failed request in a dialog and stays.
	 */
	public class SaveTraitsTask extends ContextTask {
		/**
		 * Set in doInBackground2 and read in onPostExecute. result.status is read without a null
		 * check, so the factory must return a response object.
		 */
		ApiResponse result;
		Context context;

		public SaveTraitsTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground2(String... params) {
			RequestFactory factory = RequestFactory.getInstance();
			result = factory.createEditTraitRequest(userId, sessionToken,
					sessionKey);
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			progressBar.setVisibility(View.GONE);
			// On success an empty result Intent goes back with RESULT_OK, so the caller learns
			// only that the save succeeded, not what was saved.
			if (result.status == ApiResponse.ResponseStatus.success) {
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			} else {
				// The failure dialog shows the response's label as its message, and the screen
				// stays open.
				MessageDialog dialog = new MessageDialog(context, "Save Failed", result.label);
				dialog.create();
				dialog.show();
			}
		}
	}
}
