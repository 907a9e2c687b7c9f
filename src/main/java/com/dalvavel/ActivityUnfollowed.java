/*
 * Lists the users the current user has unfollowed. onCreate reads the user from UserDatabase,
 * builds an UnfollowListAdapter over the shared unfollowedList, and starts LoadUnfollowedTask for
 * page 0. The task fetches entries from ApiService and then appends them to unfollowedList and
 * refreshes the adapter, or shows an empty message when page 0 returns nothing. loadIdle marks
 * whether a load is running, and LinkUtils.loadedPages records whether the last page came back
 * empty.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.auth.UserInfo;
import module.common.api.ApiService;
import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.unfollow.UnfollowEntry;
import module.unfollow.UnfollowListAdapter;

public class ActivityUnfollowed extends ActivityBase {
	// current page being viewed
	int page = 0;
	/**
	 * Set to 0 by LoadUnfollowedTask's constructor and onPreExecute, and back to 1 at the end of
	 * onPostExecute; it is public and so readable outside the activity.
	 */
	public int loadIdle = 1;
	String lastId = "", lastName = "";
	/**
	 * Reset to 0 after every non-empty page.
	 */
	int itemCount = 0;

	/* declare the views */
	ListView listView;
	TextView noDataText;

	View footerView;
	ContextTask loadTask;
	private LayoutInflater inflater;
	ImageView backButton32, homeButton;

	/* Declaring the variables */
	IntentFilter connectivityFilter24;
	BroadcastReceiver connectivityReceiver = null;
	LinearLayout errorLayout30;
	private Tracker tracker;
	private GoogleAnalytics analytics;
	private EasyTracker easyTracker = null;
	String analyticsCode;
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_unfollow);
		// Reset before the first load; the task later sets it to 0 after a non-empty page and to 1
		// after an empty one.
		LinkUtils.loadedPages = 0;
		database = UserDatabase.getInstance(this);
		database.open();
		currentUser = database.getUser();
		database.close();
		inflater = getLayoutInflater();
		/* Initialized the top and bottom bar layout */
		topLayout.setVisibility(View.GONE);
		footerContainer.setVisibility(View.GONE);

		analyticsCode = getResources().getString(R.string.Analyticalcode);

		analytics = GoogleAnalytics.getInstance(this);

		tracker = analytics.getTracker(analyticsCode);
		tracker.set(Fields.SCREEN_NAME, "UNFOLLOW Screen");

		easyTracker = EasyTracker.getInstance(this);

		errorLayout30 = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout30.setVisibility(View.GONE);
		connectivityReceiver = new BroadReceiver(errorLayout30);
		connectivityFilter24 = new IntentFilter();
		connectivityFilter24.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, connectivityFilter24);

		/* Initializing the views */
		listView = (ListView) findViewById(R.id.listView_unfollow);
		backButton32 = (ImageView) findViewById(R.id.imageViewBack);
		homeButton = (ImageView) findViewById(R.id.imageViewHome);
		noDataText = (TextView) findViewById(R.id.textView_nodata);
		noDataText.setVisibility(View.GONE);
		/* ListView footer */
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		footerView = inflater.inflate(R.layout.footer_layout, null, false);
		footerView.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		// The footer is added before setAdapter and acts as the loading row until the first load
		// finishes.
		listView.addFooterView(footerView);

		unfollowedList = new ArrayList<UnfollowEntry>();

		// The adapter holds the same list instance the task fills, so changing unfollowedList and
		// then calling notifyDataSetChanged is how rows update.
		adapter = new UnfollowListAdapter(currentUser.userId, this, unfollowedList,
				noDataText);

		listView.setAdapter(adapter);

		/* Start the loading task */
		loadTask = new LoadUnfollowedTask(this, currentUser.userId,
				currentUser.userType, page + "");
		loadTask.execute(new String[0]);

		backButton32.setOnClickListener(new UnfollowedCloseClickListener(this));
		homeButton.setOnClickListener(new UnfollowedHomeClickListener(this));

	}

	/**
	 * Fetches one page of unfollowed entries and merges it into the activity's list, updating
	 * loadIdle, LinkUtils.loadedPages, the footer and the empty message.
	 */
	public class LoadUnfollowedTask extends ContextTask {
		String userId, pageText;
		List<UnfollowEntry> unfollowedItems;
		String userKey;
		Context context;

		public LoadUnfollowedTask(Context context, String userId,
				String userKey, String page) {
			this.context = context;
			this.userId = userId;
			this.userKey = userKey;
			this.pageText = page;
			// Marks the activity busy as soon as the task is built, before execute runs.
			loadIdle = 0;
		}

		@Override
		protected Void doInBackground2(String... params) {
			// Only stores the result; all view changes happen in onPostExecute.
			unfollowedItems = ApiService.getInstance().fetchUnfollowEntries(userId,
					userKey, pageText);

			return null;
		}

		@Override
		protected void onPreExecute() {
			loadIdle = 0;
			footerView.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void v) {
			super.onPostExecute(v);

			// Example: page "0" with 3 entries clears the list, adds the 3 and hides the message,
			// while a later page adds to the rows already there. A null or empty result on page
			// "0" shows the message; on a later page it leaves the rows unchanged.
			if (unfollowedItems != null && unfollowedItems.size() > 0) {
				noDataText.setVisibility(View.GONE);
				if (pageText.equalsIgnoreCase("0")) {
					unfollowedList.clear();
				}
				for (int i = 0; i < unfollowedItems.size(); i++) {

					unfollowedList.add(unfollowedItems.get(i));
				}

				LinkUtils.loadedPages = 0;
				itemCount = 0;

				adapter.notifyDataSetChanged();
			} else {

				if (pageText.equalsIgnoreCase("0")) {
					noDataText
							.setText("You haven't added anyone to your unfollowed list.");
					noDataText.setVisibility(View.VISIBLE);
				}

				LinkUtils.loadedPages = 1;
			}
			Log.e("SIZE", unfollowedList.size() + "");
			footerView.setVisibility(View.GONE);
			// Removed after any result, empty or not, so the footer serves only the first load.
			listView.removeFooterView(footerView);
			loadIdle = 1;
		}

	}

	@Override
	protected void onDestroy() {
		// Unhook network status receiver

		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

	/**
	 * Shared between the adapter and LoadUnfollowedTask.
	 */
	List<UnfollowEntry> unfollowedList;
	UserInfo currentUser;
	UnfollowListAdapter adapter;
	UserDatabase database;
	int retryCount = 0;

}
