/*
 * Lists the user's network with paging, search and pull-to-refresh. onCreate loads the cached
 * network from the local database: a non-empty cache is shown at once and pageOffset is derived
 * from its size, while an empty cache starts LoadNetworkTask for page 0. LoadNetworkTask clears
 * the list when loading page 0, appends fetched users, and rewrites the cache while it holds fewer
 * than 50 rows. It also toggles the footer, the not-found text and the shared
 * LinkUtils.loadedPages flag. A connectivity receiver is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.auth.UserInfo;
import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.common.api.ApiService;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.members.MemberListAdapter;
import module.members.NetworkUser;
import module.pulldowntorefresh.CustomProgressBar;
import module.pulldowntorefresh.PullToRefreshListView;

public class ActivityNetwork extends ActivityBase {

	String userId, analyticsCode, searchQuery = "";
	PullToRefreshListView listView;
	MemberListAdapter networkAdapter;
	List<NetworkUser> items;
	ProgressBar lastProgressBar;
	UserInfo userInfo6;
	/**
	 * idle is 0 while a LoadNetworkTask runs and 1 once it finishes. pendingRequests is reset to 0
	 * when a load completes.
	 */
	public int pageOffset = 0, pendingRequests = 0, idle = 1, pageIndex = 0;
	LinearLayout errorLayout20, listLayout;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	ImageView backButton21;
	LoadNetworkTask loadTask;
	EditText searchBox;
	BroadcastReceiver connectivityReceiver = null;
	View footerView;
	IntentFilter connectivityFilter15;
	private EasyTracker easyTracker = null;
	/**
	 * Row count of the cached network, read after each successful load to decide whether the cache
	 * is rewritten.
	 */
	int dbItemCount = 0;
	/**
	 * When true, a successful load first clears the cached network before the usual cache update.
	 */
	boolean shouldReset = false;
	TextView notFoundView;
	/**
	 * Static, so it outlives the activity. onDestroy clears it only if it still holds this
	 * activity's inflater, so one set by a newer instance stays in place.
	 */
	private static LayoutInflater layoutInflater;

	public class LoadNetworkTask extends ContextTask {
		Context context;
		List<NetworkUser> results;
		int page = 0;
		/**
		 * These hold whatever the caller passes. onCreate passes accountId as the user id and the
		 * user type as the token.
		 */
		String query, userId, token;

		public LoadNetworkTask(Context context, String uId, String token,
				int page, String query) {
			this.context = context;
			this.userId = uId;
			this.token = token;
			this.page = page;
			this.query = query;
		}

		@Override
		protected void onPreExecute() {
			ActivityNetwork.this.idle = 0;
			// The footer spinner shows for later pages, or when a request is already pending, but
			// not for a plain first-page load.
			if (this.page != 0 || pendingRequests != 0)
				footerView.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.VISIBLE);
			notFoundView.setVisibility(View.GONE);
		}

		@Override
		protected Void doInBackground2(String... params) {
			ApiService apiService = ApiService.getInstance();
			results = apiService.fetchAdvancedSearch(userId, token, page, query);


			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			pendingRequests = 0;
			// A page-0 load replaces the list: items is cleared before new results are appended,
			// so a refresh or new search never mixes with older rows.
			if (this.page == 0) {
				items.clear();
				networkAdapter.notifyDataSetChanged();
			}
			if (results != null && results.size() > 0) {
				if (shouldReset) {
					UserDatabase localDatabase = UserDatabase
							.getInstance(ActivityNetwork.this);
					localDatabase.open();
					localDatabase.clearNetwork();
					localDatabase.close();
				}
				// loadedPages is 0 after a non-empty result and set to 1 below on an empty one.
				LinkUtils.loadedPages = 0;
				for (int i = 0; i < results.size(); i++) {
					items.add(results.get(i));
				}
				// only the first pages are cached locally
				UserDatabase localDatabase = UserDatabase
						.getInstance(ActivityNetwork.this);
				localDatabase.open();
				dbItemCount = localDatabase.getNetwork().size();
				if (dbItemCount < 50) {
					localDatabase.clearNetwork();
					localDatabase.saveNetwork(items);
				}
				localDatabase.close();
				if (this.page != 0) {
					networkAdapter.notifyDataSetChanged();
				} else
					networkAdapter.notifyDataSetChanged();
			} else {
				LinkUtils.loadedPages = 1;
				// Only an empty first page hides the list and shows the not-found text. An empty
				// later page just sets loadedPages to 1.
				if (page == 0) {
					listLayout.setVisibility(View.GONE);
					notFoundView.setVisibility(View.VISIBLE);
				}
			}
			footerView.setVisibility(View.GONE);
			// The pull-to-refresh spinner is stopped and idle restored after every load, whether
			// or not results came back.
			CustomProgressBar pb = (CustomProgressBar) findViewById(R.id.pb);
			pb.stop();
			idle = 1;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes 1 and 2 with RESULT_OK clear the cached network and restart the screen, so
		// onCreate finds an empty cache and fetches page 0. Any other code with RESULT_OK restarts
		// without clearing, so the cached list is shown again.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			UserDatabase localDatabase = UserDatabase.getInstance(this);
			localDatabase.open();
			localDatabase.clearNetwork();
			localDatabase.close();

			// Calling finish() and then startActivity with the same Intent recreates the screen
			// with its original extras.
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		} else if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				UserDatabase localDatabase = UserDatabase.getInstance(this);
				localDatabase.open();
				localDatabase.clearNetwork();
				localDatabase.close();
				Intent intent = getIntent();
				finish();
				startActivity(intent);
			}
		} else {
			if (resultCode == RESULT_OK) {
				Intent intent = getIntent();
				finish();
				startActivity(intent);
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_network);
		layoutInflater = getLayoutInflater();
		// The base layout's top bar and footer are hidden on this screen.
		topLayout.setVisibility(View.GONE);
		footerContainer.setVisibility(View.GONE);


		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "NETWORK Screen");
		easyTracker = EasyTracker.getInstance(this);

		errorLayout20 = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout20.setVisibility(View.GONE);

		// The receiver is built with the error layout, which starts hidden. It is registered below
		// for the CONNECTIVITY_CHANGE action.
		connectivityReceiver = new BroadReceiver(errorLayout20);

		lastProgressBar = (ProgressBar) findViewById(R.id.progressBarLast);
		lastProgressBar.setVisibility(View.GONE);
		connectivityFilter15 = new IntentFilter();
		connectivityFilter15
				.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, connectivityFilter15);
		items = new ArrayList<>();

		UserDatabase localDatabase = UserDatabase
				.getInstance(getApplicationContext());
		localDatabase.open();
		userInfo6 = localDatabase.getUser();
		// The cached list replaces the empty list created above. It becomes the list that the
		// adapter and LoadNetworkTask both use.
		items = localDatabase.getNetwork();
		// accountId takes the user id and userId the user type. Both go to the adapter and to
		// LoadNetworkTask.
		accountId = userInfo6.userId;
		userId = userInfo6.userType;
		localDatabase.close();
		listLayout = (LinearLayout) findViewById(R.id.lll);
		listView = (PullToRefreshListView) findViewById(R.id.list);
		listView.setDivider(null);
		listView.setDividerHeight(0);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer is inflated without a parent so it can be added as a list footer. Its
		// visibility serves as the loading indicator for later pages.
		footerView = inflater.inflate(R.layout.footer_layout, null, false);
		listView.addFooterView(footerView);
		backButton21 = (ImageView) findViewById(R.id.imageViewBack);
		searchBox = (EditText) findViewById(R.id.editText_search_network);
		notFoundView = (TextView) findViewById(R.id.textView_not_found);
		notFoundView.setVisibility(View.GONE);

		LinkUtils.loadedPages = 0;
		networkAdapter = new MemberListAdapter(this, items, accountId,
				accountKey, lastProgressBar);
		listView.setAdapter(networkAdapter);
		int last = items.size();
		int width = getResources().getDisplayMetrics().widthPixels;
		listView.setRefreshListener(width, new NetworkRefreshListener(this));

		// resume paging after the cached entries
		if (items != null && last > 0) {
			// pageOffset is the start of the last 10-row block: 10 cached rows give 0, 25 give 20
			// and 50 give 40. More than 50 rows matches no branch, so pageOffset stays 0.
			if (last <= 10)
				pageOffset = 0;
			else if (last > 10 && last <= 20)
				pageOffset = 10;
			else if (last > 20 && last <= 30)
				pageOffset = 20;
			else if (last > 30 && last <= 40)
				pageOffset = 30;
			else if (last > 40 && last <= 50)
				pageOffset = 40;
			networkAdapter.notifyDataSetChanged();
			footerView.setVisibility(View.GONE);
		} else {
			// With an empty cache a fresh adapter is set and page pageOffset, which is still 0
			// here, is fetched. The search query starts empty and is URL-encoded.
			networkAdapter = new MemberListAdapter(this, items, accountId,
					accountKey, lastProgressBar);
			listView.setAdapter(networkAdapter);
			loadTask = new LoadNetworkTask(this, accountId, userId, pageOffset,
					LinkUtils.encodeUrlParam(searchQuery));
			loadTask.execute(new String[0]);
		}

		backButton21.setOnClickListener(new NetworkFinishClickListener(this));

		searchBox.addTextChangedListener(new NetworkSearchTextWatcher(this));

		listView.setOnScrollListener(new NetworkScrollListener(this));

	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(connectivityReceiver);
		if (layoutInflater == getLayoutInflater())
			layoutInflater = null;
		super.onDestroy();
	}

}
