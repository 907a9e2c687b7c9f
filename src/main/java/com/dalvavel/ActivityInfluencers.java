/*
 * Shows a paged list of influencers for one category and lets the user follow them one at a time
 * or the whole category at once. onCreate wires the views and adapters, then starts
 * InfluencerLoader, which fills the category dropdown and applies one category. InfluencerLoadTask
 * then fetches pages into the influencers list: offset 0 replaces it and later offsets append to
 * it. FollowAllTask sends a follow for the category and, on success, resets paging and reloads
 * from the first page. The int fields isLoading, hasMorePages and pageOffset hold the paging state
 * these tasks write.
 */
package com.dalvavel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.common.config.LinkUtils;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.influencer.FollowerItem;
import module.influencer.InfluencerAdapter2;
import module.influencer.InfluencerSummary;

/**
 * "Athlete Influencers": the influencers of one category, ten at a time, with a follow button on
 * each row and a "Tap to Follow" bar that follows the whole category. InfluencerLoader fetches the
 * categories and applies the chosen one (the first on the first load); choosing a category in the
 * dropdown reloads the list from the first page.
 */
public class ActivityInfluencers extends ActivityBase {
	ImageView backButton, homeButton, spinnerArrow;
	TextView refreshText, categoryText, followAllText, notFoundText;
	LinearLayout categoryLayout, notFoundLayout;
	View dividerLayout, footerView;
	ListView categoryListView, influencerListView;
	ProgressBar progressBar;
	/**
	 * Filled by InfluencerLoader and read by CategoryAdapter; each successful category load
	 * replaces its whole content.
	 */
	List<InfluencerSummary> categories = new ArrayList<InfluencerSummary>();
	/**
	 * Rows of the influencer list: InfluencerLoadTask clears it for offset 0 and appends to it for
	 * later offsets.
	 */
	List<FollowerItem> influencers = new ArrayList<FollowerItem>();
	CategoryAdapter categoryAdapter;
	InfluencerAdapter2 influencerAdapter;
	/**
	 * Set to the page task that FollowAllTask starts after a successful follow.
	 */
	InfluencerLoadTask influencerLoader;
	/**
	 * userId and sessionKey (the user type) go with every request; categoryId is the chosen
	 * category's name.
	 */
	String userId, sessionKey, categoryId;
	/**
	 * Becomes true only once a non-empty category list has been stored.
	 */
	boolean categoryLoaded = false;
	/**
	 * isLoading is 1 while a page loads; hasMorePages drops to 0 once a page comes back empty.
	 */
	int isLoading = 0, hasMorePages = 1, pageOffset = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_influencers);
		// The base activity's top bar and footer are hidden, since this layout has its own back,
		// home and refresh controls.
		topLayout.setVisibility(View.GONE);
		footerContainer.setVisibility(View.GONE);
		userId = userInfo.userId;
		sessionKey = userInfo.userType;

		backButton = (ImageView) findViewById(R.id.imageViewBack);
		homeButton = (ImageView) findViewById(R.id.imageViewHome);
		refreshText = (TextView) findViewById(R.id.textView_refresh);
		categoryLayout = (LinearLayout) findViewById(R.id.ll_category);
		categoryText = (TextView) findViewById(R.id.textView_category);
		spinnerArrow = (ImageView) findViewById(R.id.imageView_category_arrow);
		dividerLayout = findViewById(R.id.view_divider);
		categoryListView = (ListView) findViewById(R.id.listView_category);
		followAllText = (TextView) findViewById(R.id.txt_follow);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		notFoundLayout = (LinearLayout) findViewById(R.id.ll_not_found);
		notFoundText = (TextView) findViewById(R.id.textView_not_found);
		influencerListView = (ListView) findViewById(R.id.list_view);

		// The footer is a loading row for later pages; it stays hidden until InfluencerLoadTask
		// runs with a non-zero offset, and it is added before setAdapter, which older ListView
		// versions require.
		footerView = getLayoutInflater().inflate(R.layout.footer_layout, null, false);
		footerView.setVisibility(View.GONE);
		influencerListView.addFooterView(footerView);

		categoryAdapter = new CategoryAdapter();
		categoryListView.setAdapter(categoryAdapter);
		influencerAdapter = new InfluencerAdapter2(this, influencers, progressBar, userId,
				sessionKey, notFoundLayout, notFoundText, false);
		influencerListView.setAdapter(influencerAdapter);

		backButton.setOnClickListener(new CloseActivityClickListener2(this));
		homeButton.setOnClickListener(new HomeNavigationClickListener(this));
		refreshText.setOnClickListener(new InfluencersRefreshClickListener(this));
		categoryLayout.setOnClickListener(new ExpandCollapseClickListener(this));
		spinnerArrow.setOnClickListener(new ExpandCollapseToggleListener(this));
		followAllText.setOnClickListener(new FollowAllClickListener(this));
		influencerListView.setOnScrollListener(new InfluencerScrollListener(this));

		// categoryId is still null at this point, so no category name can match it and
		// InfluencerLoader falls back to the first category.
		new InfluencerLoader(userId, sessionKey).executeLoad(new String[0]);
	}

	/**
	 * The dropdown rows: one category title each; a tap applies that category.
	 */
	class CategoryAdapter extends BaseAdapter {
		ActivityInfluencers activity = ActivityInfluencers.this;

		@Override
		public int getCount() {
			return categories.size();
		}

		@Override
		public Object getItem(int position) {
			return categories.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				// simple_list_item_1 is a single TextView, which is why the row view itself is
				// cast to TextView when the decoded title is set.
				view = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
			}
			InfluencerSummary option = categories.get(position);
			((TextView) view).setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(option.title)));
			// The listener is set on every call, not only on inflation, because a recycled row
			// would otherwise still apply the category it showed before.
			view.setOnClickListener(new ResetSearchClickListener(this, option));
			return view;
		}
	}

	/**
	 * Fetches the categories, then applies the current one (or the first) as a tap on it would.
	 */
	class InfluencerLoader extends ContextTask {
		String userId, userType;
		List<InfluencerSummary> results;

		InfluencerLoader(String userId, String userType) {
			this.userId = userId;
			this.userType = userType;
		}

		void executeLoad(String... params) {
			execute(params);
		}

		@Override
		protected Void doInBackground2(String... params) {
			results = ApiService.getInstance().fetchByUserType(userId, userType);
			return null;
		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.GONE);
			// On a null or empty result the previous categories stay in place, and no influencer
			// page is requested.
			if (results == null || results.size() == 0) {
				notFoundText.setText("No categories found");
				notFoundLayout.setVisibility(View.VISIBLE);
				return;
			}
			categories.clear();
			categories.addAll(results);
			categoryAdapter.notifyDataSetChanged();
			categoryLoaded = true;
			// Example: with results [A, B, C] and categoryId equal to B's name, B is chosen; if no
			// name matches, A stays. The loop never breaks, so if two options share that name the
			// later one wins.
			InfluencerSummary chosen = results.get(0);
			for (InfluencerSummary option : results) {
				if (option.name != null && option.name.equals(categoryId)) {
					chosen = option;
				}
			}
			new ResetSearchClickListener(categoryAdapter, chosen).onClick(categoryLayout);
		}
	}

	/**
	 * Loads one page of the category's influencers; offset 0 replaces the list, others append.
	 */
	class InfluencerLoadTask extends ContextTask {
		Context context;
		String userId, category;
		int offset;
		List<FollowerItem> results;

		InfluencerLoadTask(Context context, String userId, String category, int offset) {
			this.context = context;
			this.userId = userId;
			this.category = category;
			this.offset = offset;
		}

		@Override
		protected Void doInBackground2(String... params) {
			results = ApiService.getInstance().fetchInfluencers(userId, offset, category);
			return null;
		}

		@Override
		protected void onPreExecute() {
			isLoading = 1;
			// The first page uses the full-screen progress bar, and later pages use the list
			// footer instead.
			if (offset == 0) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				footerView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Both indicators are hidden whichever one was shown, so this method needs no check on
			// offset to hide them.
			progressBar.setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
			// Clearing happens before results are checked, so an empty first page leaves an empty
			// list under the not-found message.
			if (offset == 0) {
				influencers.clear();
			}
			if (results != null && results.size() > 0) {
				notFoundLayout.setVisibility(View.GONE);
				influencers.addAll(results);
			} else {
				// Any empty or null page ends paging for this category. For a later page the rows
				// already loaded stay, and no message is shown.
				hasMorePages = 0;
				if (offset == 0) {
					notFoundText.setText("No Influencers Found");
					notFoundLayout.setVisibility(View.VISIBLE);
				}
			}
			influencerAdapter.notifyDataSetChanged();
			// isLoading is cleared only after the adapter is notified, so it stays 1 for the whole
			// time a page is being applied.
			isLoading = 0;
		}
	}

	/**
	 * Follows every influencer of the category, then reloads the list so each row shows it.
	 */
	class FollowAllTask extends ContextTask {
		String category;
		ApiResponse result;

		FollowAllTask(String category) {
			this.category = category;
		}

		@Override
		protected Void doInBackground2(String... params) {
			result = RequestFactory.getInstance().createFollowRequest(userId, sessionKey, category);
			return null;
		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			progressBar.setVisibility(View.GONE);
			// On success paging restarts: offset 0 replaces the list and hasMorePages is set back
			// to 1, so the list can page again after an earlier empty page. The reload uses
			// categoryId, not this task's category field.
			if (result.status == ApiResponse.ResponseStatus.success) {
				pageOffset = 0;
				hasMorePages = 1;
				influencerLoader = new InfluencerLoadTask(ActivityInfluencers.this, userId,
						categoryId, pageOffset);
				influencerLoader.executeTask(new String[0]);
			}
		}
	}
}
