/*
 * Shows a list of recruiters: cached entries from the local user database appear first, then a
 * LoadRecruitersTask fetches a page of search results and fills the same list the adapter
 * displays. The activity and the task share state through plain fields: pageSize is the fetch
 * offset, isIdle and isLoadingMore track a running load, and LinkUtils.loadedPages records whether
 * the last fetch returned anything. The back button, search box and scroll listeners each receive
 * this activity. A connectivity receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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

import module.common.application.BroadReceiver;
import module.common.api.ApiService;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.recruiter.Recruiter;
import module.recruiter.RecruiterAdapter;
import module.auth.UserInfo;

public class ActivityMessageRecruiter extends ActivityBase {

	LinearLayout listLayout;
	ListView recruiterList;
	List<Recruiter> recruiters;
	UserInfo profile;
	LoadRecruitersTask loadTask;
	ImageView backButton19;
	EditText searchEdit3;
	LinearLayout errorLayout19;
	TextView notFoundText;
	// offset of the next page to load
	public int pageSize = 0;
	// variable to maintain loading or done loading on pagination
	public int isLoadingMore = 0;
	// 1 when no load task is running
	public int isIdle = 1;
	public int pageIndex = 0;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	String analyticsCode;
	// view containing footer
	View footerView;
	// id of the current user
	String userId;
	// adapter class to populate list
	RecruiterAdapter recruiterAdapter;
	// variable holding search query
	String searchQuery = "";
	String locationFilter = "";
	String sportFilter = "";
	// database object
	UserDatabase database;
	// network receiver to monitor internet
	BroadcastReceiver networkReceiver3 = null;
	private EasyTracker easyTracker = null;
	IntentFilter filter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_network);

		analyticsCode = getResources()
				.getString(R.string.Analyticalcode);

		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set(Fields.SCREEN_NAME, "RECRUITER" + " Screen");
		easyTracker = EasyTracker.getInstance(this);

		errorLayout19 = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout19.setVisibility(View.GONE);

		// The receiver gets the error layout, which starts hidden. It must be unregistered in
		// onDestroy to match this registration.
		networkReceiver3 = new BroadReceiver(errorLayout19);

		filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

		registerReceiver(networkReceiver3, filter);

		recruiters = new ArrayList<Recruiter>();
		database = UserDatabase.getInstance(this.getApplicationContext());
		database.open();
		profile = database.getUser();
		// This list object is handed to the adapter below and later cleared and appended by the
		// task, so the adapter and task always work on the same instance.
		recruiters = database.getRecruiters();

		accountId = profile.userId;
		userId = profile.userId;
		
		// The database is only needed for these reads, so it is closed before any views are set
		// up.
		database.close();
		LinkUtils.loadedPages = 0;

		listLayout = (LinearLayout) LinearLayout.class
				.cast(findViewById(R.id.lll));
		recruiterList = (ListView) findViewById(R.id.list);
		
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// The footer is added before setAdapter because older ListView versions reject
		// addFooterView after an adapter is set.
		footerView = inflater.inflate(R.layout.footer_layout, null, false);
		recruiterList.addFooterView(footerView);
		recruiterAdapter = new RecruiterAdapter(this, recruiters);
		recruiterList.setAdapter(recruiterAdapter);

		backButton19 = (ImageView) findViewById(R.id.imageViewBack);
		searchEdit3 = (EditText) findViewById(R.id.editText_search_network);
		notFoundText = (TextView) findViewById(R.id.textView_not_found);

		searchEdit3.setHint("Search Recruiters");
		notFoundText.setText("No Recruiter found");
		notFoundText.setVisibility(View.GONE);

		// Arguments are positional: accountId goes into the task's userId and userId into its
		// sessionKey. pageSize is still 0 here, so the first fetch uses offset 0. The search query
		// is URL-encoded and starts empty.
		loadTask = new LoadRecruitersTask(this, accountId,
				userId, pageSize, LinkUtils.encodeUrlParam(searchQuery));
		loadTask.execute();

		// Cached entries stay visible until the first page returns and clears them. Until then the
		// offset is rounded up from the cache size: 14 cached gives 20, 10 or fewer gives 10, and
		// more than 20 leaves 0. The first page resets it to 0.
		if (recruiters != null && recruiters.size() > 0) {
			int recruiterSize = recruiters.size();

			if (recruiterSize <= 10) {
				pageSize = 10;
			} else if (recruiterSize > 10 && recruiterSize <= 20) {
				pageSize = 20;
			}

			recruiterAdapter.notifyDataSetChanged();

			footerView.setVisibility(View.GONE);
		}

		backButton19.setOnClickListener(new CloseClickListener(this));

		searchEdit3.addTextChangedListener(new SearchTextWatcher7(this));

		recruiterList.setOnScrollListener(new PagingScrollListener2(this));

	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(networkReceiver3);
		super.onDestroy();
	}

	// task to load recruiters
	public class LoadRecruitersTask extends ContextTask {

		List<Recruiter> results;
		Context context;
		String userId;
		String sessionKey;
		int pageOffset = 0;
		String query;

		/**
		 * isIdle is cleared as soon as the task is built, so the activity counts as busy even
		 * before execute runs.
		 */
		public LoadRecruitersTask(Context context, String userId,
				String sessionKey, int pageOffset, String query) {
			this.context = context;
			this.userId = userId;
			this.sessionKey = sessionKey;
			this.pageOffset = pageOffset;
			isIdle = 0;
			this.query = query;
		}

		@Override
		protected Void doInBackground2(String... params) {

			// use api service to get results
			results = ApiService.getInstance().fetchTextSearch(userId,
					accountKey, pageOffset, query); 
			// results stays null if the service returns null; onPostExecute treats null like an
			// empty page.
			return null;
		}

		@Override
		protected void onPreExecute() {
			isIdle = 0;

			// The footer spinner appears only for later pages or an explicit load-more, not for a
			// fresh first load.
			if (pageOffset != 0 || isLoadingMore != 0) {
				footerView.setVisibility(View.VISIBLE);
			}

			listLayout.setVisibility(View.VISIBLE);

			notFoundText.setVisibility(View.GONE);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Offset 0 means a fresh load or new search, so cached or earlier entries are dropped
			// and the offset restarts at 0 before new results are appended.
			if (pageOffset == 0) {
				recruiters.clear();
				pageSize = 0;
				recruiterAdapter.notifyDataSetChanged();
			}
			isLoadingMore = 0;

			if (this.results != null && this.results.size() > 0) {
				// loadedPages is 0 after a non-empty page and 1 after an empty or null one.
				LinkUtils.loadedPages = 0;

				for (int i = 0; i < this.results.size(); i++) {
					recruiters.add(this.results.get(i));
				}
				recruiterAdapter.notifyDataSetChanged();

			} else {
				LinkUtils.loadedPages = 1;

				// Only an empty first page swaps the list for the "No Recruiter found" text; an
				// empty later page leaves the items already shown.
				if (pageOffset == 0) {
					listLayout.setVisibility(View.GONE);

					notFoundText.setVisibility(View.VISIBLE);

				}
			}

			// Both steps run whatever the outcome, so the footer never stays visible and the
			// activity becomes idle again after each load.
			footerView.setVisibility(View.GONE);
			isIdle = 1;
		}

	}

}
