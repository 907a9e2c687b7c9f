/*
 * Shows the leaderboard for the stored user. onCreate reads the user id and type from
 * UserDatabase, wires the back and home buttons to listener classes and starts LeaderboardTask.
 * That task fetches the leaderboard in the background and installs a LeaderboardAdapter once
 * entries arrive. A connectivity receiver built around the error layout is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.leaderboard.LeaderboardAdapter;
import module.leaderboard.LeaderboardResult;

public class ActivityLeaderboard extends ActivityBase {

	ImageView backButton, homeButton;

	String userKey, userToken;

	ListView leaderboardList;

	LeaderboardTask leaderboardTask;

	// CHECK FOR INTERNET CONNECTION
	LinearLayout errorLayout;
	BroadcastReceiver connectivityReceiver = null;
	IntentFilter filter;
	String analyticsCode;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	private EasyTracker easyTracker = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.screen_intern_leaderboard);

		analyticsCode = this.getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(ActivityLeaderboard.this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "LEADERBOARD Screen");
		easyTracker = EasyTracker.getInstance(ActivityLeaderboard.this);
		
		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout.setVisibility(View.GONE);
		connectivityReceiver = new BroadReceiver(errorLayout);
		filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		// Must stay paired with the unregisterReceiver call in onDestroy, or that call throws
		// IllegalArgumentException.
		registerReceiver(connectivityReceiver, filter);

		// getUser is called once per field, and userInfo, userKey (the user id) and userToken (the
		// user type) are all read before the database is closed.
		UserDatabase database = UserDatabase.getInstance(ActivityLeaderboard.this);
		database.open();
		userInfo = database.getUser();
		userKey = database.getUser().userId;
		userToken = database.getUser().userType;
		database.close();

		leaderboardList = (ListView)findViewById(R.id.listViewLeader);
		backButton = (ImageView)findViewById( R.id.imageViewBack );
		homeButton = (ImageView)findViewById( R.id.imageViewHome );

		backButton.setOnClickListener( new LeaderboardFinishClickListener( this ));
		homeButton.setOnClickListener( new LeaderboardHomeClickListener( this ));
		// The task receives the user id and type copied above rather than reading the database
		// itself.
		leaderboardTask = new LeaderboardTask(ActivityLeaderboard.this, userKey, userToken);
		leaderboardTask.execute();
		
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

	class LeaderboardTask extends ContextTask{

		Context context;
		String userKey, userToken;
		/**
		 * Filled by doInBackground2 and read in onPostLoad. It shares its name with the onPostLoad
		 * parameter, so that method reaches it through this.result.
		 */
		LeaderboardResult result;

		public LeaderboardTask(Context context, String userKey, String userToken){
			this.context = context;
			this.userKey = userKey;
			this.userToken = userToken;
		}

		@Override
		protected void onPreLoad() {}

		@Override
		protected Void doInBackground2(String... args) {

			result = RequestFactory.getInstance().createLeaderboardRequest(userKey, userToken);
			return null;
		}

		@Override
		protected void onPostLoad(Void result) {

			super.onPostLoad(result);
			// A null result, null entries or an empty list leaves the list view without an
			// adapter, so the screen stays empty.
			if(this.result != null && this.result.entries != null && this.result.entries.size() > 0) {

				LeaderboardAdapter leaderboardAdapter = new LeaderboardAdapter(ActivityLeaderboard.this, this.result.entries);
				leaderboardList.setAdapter(leaderboardAdapter);
				// Called after setAdapter, so the list it receives already holds the new entries.
				LinkUtils.setListViewHeight(leaderboardList);
			}
		}
	}
}
