/*
 * Search screen with four result tabs (members, recruiters, companies, groups) over one list.
 * onCreate builds the screen inside the base activity's wrapper and wires the tab, search, scroll
 * and menu listeners to this activity. It preselects the group tab when the screen is launched
 * with a group extra. Each search runs as a SearchTask, whose background step picks the API call
 * by type and whose onPostExecute either replaces the list (offset 0) or appends a page.
 * isLoading, resultState and the static LinkUtils.loadedPages act as paging state shared with the
 * listeners.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.common.application.BroadReceiver;
import module.database.UserDatabase;
import module.common.model.ApiResponse;
import module.common.config.LinkUtils;
import module.ai.CompanyAdapter;
import module.ai.CompanyGridAdapter;
import module.ai.ContactAdapter;
import module.ai.MemberItem;
import module.ai.RecruiterAdapter;

public class SearchCategoryActivity extends ActivityBase {
	private LayoutInflater inflater = null;
	RelativeLayout contentView;
	/**
	 * Activity-level paging values; SearchTask gets its own offset and page size through its
	 * constructor and does not read these.
	 */
	int offset = 0, pageSize = 10;

	LinearLayout memberLayout, recruiterLayout, companyLayout, groupLayout,
			errorLayout;
	TextView memberText, recruiterText, companyText, groupText, cancelText,
			notFoundText;
	View memberView, recruitView, companyView, groupView;
	module.common.task.ContextTask searchTask;
	ListView resultList;
	/**
	 * searchType picks which API and adapter a search uses; it starts on the member tab and
	 * becomes "group" when the screen opens with a group extra. accountId4 holds the signed-in
	 * user's id read in onCreate.
	 */
	public String searchType = "jobseeker", accountId4;
	ImageView glassIcon;
	/**
	 * jobSeekers backs both the member and recruiter adapters, and companies backs both the
	 * company and group adapters; onPostExecute swaps in fresh lists when a search starts at
	 * offset 0.
	 */
	List<module.ai.MemberItem> jobSeekers;
	List<module.common.model.ApiResponse> companies;
	module.ai.ContactAdapter memberAdapter;
	module.ai.RecruiterAdapter recruiterAdapter;
	module.ai.CompanyAdapter companyAdapter;
	module.ai.CompanyGridAdapter groupAdapter;
	ProgressBar progressBar;
	EditText searchEdit4;
	/**
	 * 0 from the moment a SearchTask is built until its onPostExecute finishes, 1 otherwise.
	 */
	public int isLoading = 1;
	/**
	 * While this is 1, onPreExecute leaves the progress bar hidden; every onPostExecute sets it
	 * back to 0.
	 */
	int resultState = 0;
	String groupName;
	int menuState = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = getLayoutInflater();
		contentView = (RelativeLayout) inflater.inflate(
				R.layout.screen_category, null);
		// The screen lives inside the base activity's wrapper; its top bar and footer are hidden
		// for this screen.
		wrapperLayout.addView(contentView);
		topLayout.setVisibility(View.GONE);
		footerContainer.setVisibility(View.GONE);
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(SearchCategoryActivity.this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "CATEGORY Screen");
		easyTracker = EasyTracker.getInstance(this);

		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout.setVisibility(View.GONE);
		// The receiver is given the error banner and hears connectivity changes until onDestroy
		// unregisters it, so registering and unregistering must stay paired.
		connectivityReceiver = new BroadReceiver(errorLayout);

		connectivityFilter = new IntentFilter();
		connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, connectivityFilter);
		notFoundText = (TextView) findViewById(R.id.textView_not_found);
		notFoundText.setVisibility(View.GONE);
		memberLayout = (LinearLayout) findViewById(R.id.ll_member);
		recruiterLayout = (LinearLayout) findViewById(R.id.ll_recruiter);
		companyLayout = (LinearLayout) findViewById(R.id.ll_company);
		groupLayout = (LinearLayout) findViewById(R.id.ll_group);
		memberText = (TextView) findViewById(R.id.text_member);
		recruiterText = (TextView) findViewById(R.id.text_recruiter);
		companyText = (TextView) findViewById(R.id.text_company);
		groupText = (TextView) findViewById(R.id.text_group);
		memberView = findViewById(R.id.view_member);
		recruitView = findViewById(R.id.view_recruit);
		companyView = findViewById(R.id.view_company);
		groupView = findViewById(R.id.view_group);
		searchEdit4 = (EditText) findViewById(R.id.editText_search_cate);
		glassIcon = (ImageView) findViewById(R.id.imageViewGlass);
		cancelText = (TextView) findViewById(R.id.textViewCancel);
		resultList = (ListView) findViewById(R.id.listView1);
		progressBar = (ProgressBar) findViewById(R.id.progressBarLast);
		companies = new ArrayList<module.common.model.ApiResponse>();
		jobSeekers = new ArrayList<MemberItem>();

		slidingMenu.setOnOpenListener(new SearchMenuShowKeyboardListener(this));
		slidingMenu.setOnClosedListener(new SearchMenuHideKeyboardListener(this));

		// A fresh screen starts with the shared page flag cleared, as SearchTask also does for
		// every offset-0 search.
		LinkUtils.loadedPages=0;
		searchEdit4.setOnKeyListener(new SearchEnterKeyListener(this));
		searchEdit4.addTextChangedListener(new SearchTextWatcher4(this));
		groupName = getIntent().getStringExtra("group");
		UserDatabase db = UserDatabase.getInstance(this);
		// The database is opened only to read the user's id and is closed again straight away.
		db.open();
		accountId4 = db.getUser().userId;
		db.close();

		// Opening with a non-empty group extra preselects the group tab: its label turns white and
		// its underline is the only one shown. A non-empty keyword extra is decoded and shown in
		// the search box first.
		if (groupName != null && groupName.length() > 0) {
			if (getIntent().getStringExtra("keyword") != null
					&& getIntent().getStringExtra("keyword").length() > 0) {
				searchEdit4
						.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(getIntent().getStringExtra(
										"keyword"))));
			}
			memberText.setTextColor(getResources().getColor(R.color.light_black));
			recruiterText.setTextColor(getResources().getColor(R.color.light_black));
			companyText.setTextColor(getResources().getColor(R.color.light_black));
			groupText.setTextColor(getResources().getColor(R.color.white));
			memberView.setVisibility(View.INVISIBLE);
			recruitView.setVisibility(View.INVISIBLE);
			companyView.setVisibility(View.INVISIBLE);
			groupView.setVisibility(View.VISIBLE);
			searchType = "group";
		}

		resultList.setOnScrollListener(new SearchScrollListener(this));

		memberLayout.setOnClickListener(new JobseekerTabClickListener(this));

		recruiterLayout.setOnClickListener(new RecruiterTabClickListener(this));
		companyLayout.setOnClickListener(new CompanyTabClickListener(this));

		groupLayout.setOnClickListener(new GroupTabClickListener(this));

		glassIcon.setOnClickListener(new SearchButtonClickListener(this));

		cancelText.setOnClickListener(new SearchCloseClickListener(this));

	}

	/**
	 * Background search for one page of one tab. The constructor already marks the activity busy
	 * (isLoading 0). doInBackground fills memberResults for member and recruiter searches or
	 * companyResults for company and group searches, and onPostExecute merges them into the shared
	 * lists on the UI thread. expectedId tags the request so that late answers to an older search
	 * can be told apart.
	 */
	public class SearchTask extends module.common.task.ContextTask {

		Context context;
		ListView list;
		String type, accountId, keyword;
		int offset, pageSize, expectedId;

		List<module.ai.MemberItem> memberResults;
		List<module.common.model.ApiResponse> companyResults;

		public SearchTask(Context context, ListView list, String type,
				int offset, int pageSize, String accountId, String keyword,
				int expectedId) {
			this.context = context;
			this.list = list;
			this.type = type;
			this.offset = offset;
			this.pageSize = pageSize;
			this.accountId = accountId;
			this.keyword = keyword;
			isLoading = 0;
			this.expectedId = expectedId;
		}

		@Override
		protected Void doInBackground(String... params) {
			module.common.api.ApiService api = module.common.api.ApiService
					.getInstance();
			if (type.equalsIgnoreCase("jobseeker")) {
				memberResults = api.searchRecords("jobseeker", offset,
						pageSize, accountId, keyword, expectedId);

			} else if (type.equalsIgnoreCase("recruiter")) {
				memberResults = api.searchRecords("recruiter", offset,
						pageSize, accountId, keyword, expectedId);

			} else if (type.equalsIgnoreCase("company")) {
				companyResults = api.searchJobSeekers("company", offset,
						pageSize, accountId, keyword, expectedId);

			} else if (type.equalsIgnoreCase("group")) {
				companyResults = api.searchJobSeekers("group", offset,
						pageSize, accountId, keyword, expectedId);

			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			notFoundText.setVisibility(View.GONE);
			isLoading = 0;
			// Starting from offset 0 means a new search, so the page flag goes back to 0.
			if (offset==0)
				LinkUtils.loadedPages=0;
			if (resultState != 1) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A first page throws away the previous lists and detaches the adapter before anything
			// is added, so even an ignored answer leaves an empty list.
			if (offset == 0) {
				list.setAdapter(null);
				jobSeekers = new ArrayList<MemberItem>();
				companies = new ArrayList<ApiResponse>();

			}
			resultState = 0;
			// Each typed branch needs non-empty results of its own kind; anything else, including
			// a type and result list that don't match, falls through to the no-result branch at
			// the end.
			if ((memberResults != null) && (memberResults.size() > 0)
					&& (type.equalsIgnoreCase("jobseeker"))) {

				MemberItem item = (MemberItem) memberResults.get(0);
				// Results are kept only when the first item's requestId, read as an integer,
				// equals expectedId: a search tagged 5 that gets items tagged 4 adds nothing.
				// requestId must hold a number, or Integer.valueOf throws NumberFormatException.
				if (item.requestId != null && item.requestId.length() > 0
						&& Integer.valueOf(item.requestId) == expectedId) {
					if (memberResults != null && memberResults.size() > 0) {
						notFoundText.setVisibility(View.GONE);
						for (int i = 0; i < memberResults.size(); i++) {
							jobSeekers.add(memberResults.get(i));

						}
						LinkUtils.loadedPages = 0;
						// Later pages append to the list that the current adapter already wraps,
						// so only a notify is needed; a first page builds a new ContactAdapter
						// over the fresh list.
						if (offset != 0) {
							progressBar.setVisibility(View.GONE);
							memberAdapter.notifyDataSetChanged();
						} else {
							memberAdapter = new ContactAdapter(context,
									jobSeekers);
							list.setAdapter(memberAdapter);
						}

					} else {
						if (offset == 0) {
							list.setAdapter(null);
							notFoundText.setVisibility(View.VISIBLE);
							notFoundText.setText("No member found.");
						}
						LinkUtils.loadedPages = 1;
					}
				}
			} else if ((memberResults != null) && (memberResults.size() > 0)
					&& (type.equalsIgnoreCase("recruiter"))) {
				MemberItem item = (MemberItem) memberResults.get(0);
				if (item.requestId != null && item.requestId.length() > 0
						&& Integer.valueOf(item.requestId) == expectedId) {
					if (memberResults != null && memberResults.size() > 0) {
						notFoundText.setVisibility(View.GONE);

						for (int i = 0; i < memberResults.size(); i++) {
							jobSeekers.add(memberResults.get(i));

						}
						LinkUtils.loadedPages = 0;
						if (offset != 0) {
							recruiterAdapter.notifyDataSetChanged();
							progressBar.setVisibility(View.GONE);
						} else {
							recruiterAdapter = new RecruiterAdapter(context,
									jobSeekers);
							list.setAdapter(recruiterAdapter);
						}

					} else {
						if (offset == 0) {
							list.setAdapter(null);
							notFoundText.setVisibility(View.VISIBLE);
							notFoundText.setText("No recruiter found.");
						}
						LinkUtils.loadedPages = 1;

					}
				}
			} else if ((companyResults != null && companyResults.size() > 0)
					&& (type.equalsIgnoreCase("company"))) {
				module.common.model.ApiResponse result1 = companyResults.get(0);
				if (result1.requestId != null && result1.requestId.length() > 0
						&& Integer.valueOf(result1.requestId) == expectedId) {
					if (companyResults != null && companyResults.size() > 0) {
						notFoundText.setVisibility(View.GONE);
						for (int i = 0; i < companyResults.size(); i++) {
							companies.add(companyResults.get(i));

						}
						LinkUtils.loadedPages = 0;
						if (offset != 0) {
							progressBar.setVisibility(View.GONE);
							companyAdapter.notifyDataSetChanged();
						} else {
							companyAdapter = new CompanyAdapter(context,
									companies);
							list.setAdapter(companyAdapter);
						}

					} else {
						if (offset == 0) {
							notFoundText.setVisibility(View.VISIBLE);
							notFoundText.setText("No company found.");
							list.setAdapter(null);
						}
						LinkUtils.loadedPages = 1;

					}
				}
			} else if ((companyResults != null) && (companyResults.size() > 0)
					&& (type.equalsIgnoreCase("group"))) {
				module.common.model.ApiResponse result2 = companyResults.get(0);
				// Unlike the other three tabs, group results need only a non-empty requestId;
				// expectedId is not compared.
				if (result2.requestId != null && result2.requestId.length() > 0) {
					if (companyResults != null && companyResults.size() > 0) {
						notFoundText.setVisibility(View.GONE);
						LinkUtils.loadedPages = 0;
						for (int i = 0; i < companyResults.size(); i++) {
							companies.add(companyResults.get(i));

						}
						if (offset != 0) {
							groupAdapter.notifyDataSetChanged();
							progressBar.setVisibility(View.GONE);
						} else {
							groupAdapter = new CompanyGridAdapter(context,
									companies);
							list.setAdapter(groupAdapter);
						}

					} else {
						if (offset == 0) {
							list.setAdapter(null);
							notFoundText.setVisibility(View.VISIBLE);
							notFoundText.setText("No group found.");
						}
						LinkUtils.loadedPages = 1;
					}
				}
			} else {
				// With nothing to show on a first page, the list is cleared and a message names
				// the active tab; on a later page, loadedPages is set to 1 instead and no message
				// appears.
				if (offset == 0) {
					list.setAdapter(null);
					if (type != null && type.length() > 0
							&& type.equalsIgnoreCase("jobseeker")) {
						notFoundText.setVisibility(View.VISIBLE);
						notFoundText.setText("No member found.");
					} else if (type != null && type.length() > 0
							&& type.equalsIgnoreCase("recruiter")) {
						notFoundText.setVisibility(View.VISIBLE);
						notFoundText.setText("No recruiter found.");
					} else if (type != null && type.length() > 0
							&& type.equalsIgnoreCase("company")) {
						notFoundText.setVisibility(View.VISIBLE);
						notFoundText.setText("No company found.");
					} else if (type != null && type.length() > 0
							&& type.equalsIgnoreCase("group")) {
						notFoundText.setVisibility(View.VISIBLE);
						notFoundText.setText("No group found.");
					}

				} else {
					LinkUtils.loadedPages = 1;
				}
			}

			// Every path ends here, hiding the spinner and marking the activity idle again for the
			// next search.
			progressBar.setVisibility(View.GONE);
			isLoading = 1;

		}

	}

	/**
	 * Created and registered in onCreate, unregistered in onDestroy.
	 */
	BroadcastReceiver connectivityReceiver = null;
	IntentFilter connectivityFilter;
	/**
	 * Analytics objects set up in onCreate; analyticsCode is the tracking id read from string
	 * resources.
	 */
	private GoogleAnalytics analytics;
	private Tracker tracker;
	private EasyTracker easyTracker = null;
	String analyticsCode;

	@Override
	protected void onDestroy() {

		// Unregisters the receiver registered in onCreate; skipping this would leak it past the
		// activity.
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

}
