/*
 * Shows the signed-in user's contacts in a sticky-header list, plus a second tab that lists either
 * followers or influencers. onCreate reads the user and contacts from UserDatabase, builds both
 * lists and their adapters, then starts ContactLoadTask, which fetches contacts and adds them to
 * contactItems. InfluencerLoadTask fills influencerItems the same way, and FollowTask inside
 * InfluencerAdapter sends follow or unfollow requests. All three tasks share the public paging
 * fields loadState, offset and hasMore. The connectivity receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package com.dalvavel;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.module.widget.SquareImageView;

import java.util.ArrayList;
import java.util.List;

import module.common.application.BroadReceiver;
import module.common.model.ApiResponse;
import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.task.BackgroundTask;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.contact.Contact;
import module.contact.ContactAdapter;
import module.database.UserDatabase;
import module.influencer.FollowerItem;
import module.auth.UserInfo;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ActivityContact extends ActivityBase implements
		StickyListHeadersListView.c,
		StickyListHeadersListView.d, StickyListHeadersListView.e {
	LinearLayout mainLayout;
	LinearLayout tabLayout;
	String contactId;
	String originalContactId;
	String contactExtra;
	ListView influencerList;
	List<Contact> contactList;
	/**
	 * Gets one false appended for each contact ContactLoadTask adds. The same list is handed to
	 * ContactAdapter.
	 */
	List<Boolean> checkedStates;
	ContactAdapter contactsAdapter;
	/**
	 * Backing list of contactsAdapter. It is changed in place and then notifyDataSetChanged() is
	 * called, so the adapter never needs to be rebuilt for contacts.
	 */
	List<Contact> contactItems;
	InfluencerAdapter influencerAdapter;
	module.influencer.InfluencerAdapter followingAdapter;
	LinearLayout contactLayout;
	LinearLayout influencerLayout;
	/**
	 * The one list shared by whichever influencer adapter onCreate creates, and by the adapter
	 * FollowTask builds when it reloads.
	 */
	List<FollowerItem> influencerItems;
	TextView contactTabText;
	TextView influencerTabText;
	String userId = "";
	ImageView backButton5;
	ImageView homeButton;
	UserDatabase dbHelper;
	UserInfo currentUser;
	String filterType = "";
	String filterValue = "";
	String filterRegion = "";
	String filterGender = "";
	String filterAge = "";
	String filterCity = "";
	StickyListHeadersListView stickyList;
	/**
	 * Written by ContactLoadTask.doInBackground and read by its onPostExecute. The result passes
	 * through this outer field, not through a return value.
	 */
	List<Contact> loadedContacts;
	InfluencerLoadTask influencerTask;
	ContactLoadTask contactTask;
	LinearLayout notFoundLayout;
	LinearLayout errorLayout;
	TextView notFoundText;
	View dividerView;
	/**
	 * Copied from the current user's influencer field. "1" selects the followers adapter and
	 * fetchUserTypeResults; any other value selects InfluencerAdapter and fetchSearchResults.
	 */
	String followFlag = "";
	TextView messageAllText;
	BroadcastReceiver connectivityReceiver = null;
	IntentFilter connectivityFilter10;

	boolean isBusy = false;
	String searchText2 = "";
	/**
	 * Set to 1 by each load task before it starts and back to 0 as the last step of its
	 * onPostExecute.
	 */
	public int loadState = 0;
	int pageNumber = 1;
	/**
	 * Passed to the load tasks as loadMode. 0 means the first page, which replaces the list; any
	 * other value appends.
	 */
	public int offset = 0;
	ProgressBar progressBar;
	ProgressBar lastProgressBar;
	/**
	 * 1 after a fetch that returned rows, 0 after an empty fetch.
	 */
	public int hasMore = 1;

	/**
	 * Footer of influencerList, visible only while an influencer page after the first is loading.
	 */
	View footerView;

	String analyticsCode;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	EditText searchEdit2;
	private boolean fadeHeaders = true;
	private EasyTracker easyTracker = null;

	/**
	 * Example: header measured at 100 px and scrolled 40 px gives ratio 0.4 and alpha 0.6. The SDK
	 * check keeps setAlpha, which exists from API 11, off older devices.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void a(StickyListHeadersListView l, View header, int scrollPosition) {
		// Fade the sticky header out as it is pushed off the top
		if (fadeHeaders && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			float ratio = (float) scrollPosition / header.getMeasuredHeight();
			header.setAlpha(1 - ratio);
		}
	}

	/**
	 * Restores full opacity, so a header faded by the method above doesn't stay faded when it is
	 * shown again.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void a(StickyListHeadersListView l, View header,
			int itemPosition, long headerId) {
		header.setAlpha(1.0F);
	}

	/**
	 * Left empty; only the class's interface declarations require it.
	 */
	@Override
	public void a(StickyListHeadersListView l, View header,
			int itemPosition, long headerId, boolean currentlySticky) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_contact);
		// Hides the top and footer containers inherited from ActivityBase; this screen has its own
		// header.
		topLayout.setVisibility(View.GONE);
		footerContainer.setVisibility(View.GONE);
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		// "&cd" is the Analytics screen-name field, so later hits from this tracker carry this
		// name.
		tracker.set("&cd", "CONTACT Screen");
		easyTracker = EasyTracker.getInstance(this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
		mainLayout = (LinearLayout) findViewById(R.id.ll_main);
		tabLayout = (LinearLayout) findViewById(R.id.ll_tab);
		contactTabText = (TextView) findViewById(R.id.tv_tab_contact);
		contactTabText.setTextColor(getResources().getColor(R.color.blue));
		dividerView = (View) findViewById(R.id.view_divider);
		dividerView.setBackgroundColor(getResources().getColor(R.color.black));
		influencerTabText = (TextView) findViewById(R.id.tv_tab_influencer);
		contactLayout = (LinearLayout) findViewById(R.id.ll_contact);

		stickyList = (StickyListHeadersListView) findViewById(R.id.list);

		influencerLayout = (LinearLayout) findViewById(R.id.ll_influencer);
		influencerList = (ListView) findViewById(R.id.list_view);

		// Set footer view
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// The footer is added before the list gets its adapter; older Android versions reject
		// addFooterView after setAdapter.
		footerView = inflater.inflate(R.layout.footer_layout, null, false);
		footerView.setVisibility(View.GONE);
		influencerList.addFooterView(footerView);

		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
		notFoundLayout = (LinearLayout) findViewById(R.id.ll_not_found);
		errorLayout.setVisibility(View.GONE);
		notFoundLayout.setVisibility(View.GONE);
		notFoundText = (TextView) findViewById(R.id.textView_not_found);

		// BroadReceiver is given errorLayout. The same receiver object must reach
		// unregisterReceiver in onDestroy.
		connectivityReceiver = new BroadReceiver(errorLayout);
		connectivityFilter10 = new IntentFilter();
		connectivityFilter10
				.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, connectivityFilter10);

		contactId = getIntent().getStringExtra("id");
		contactExtra = getIntent().getStringExtra("contact");
		// Keeps the id received in the intent, so contactId can be changed later without losing
		// it.
		originalContactId = contactId;

		contactItems = new ArrayList<Contact>();
		influencerItems = new ArrayList<FollowerItem>();
		checkedStates = new ArrayList<Boolean>();
		// The database is opened, read once for the user and the contacts, then closed. Later
		// loads go through ApiService, not this helper.
		dbHelper = UserDatabase.getInstance(getApplicationContext());
		dbHelper.open();
		currentUser = dbHelper.getUser();
		userId = currentUser.userId;
		followFlag = currentUser.influencer;
		contactList = dbHelper.getContacts();
		dbHelper.close();

		lastProgressBar = (ProgressBar) findViewById(R.id.progressBarLast);
		// followFlag "1" selects the followers adapter (module.influencer.InfluencerAdapter) and
		// leaves influencerAdapter null; any other value does the reverse. InfluencerLoadTask picks
		// which adapter to notify with the same test, so keep both in step.
		if (followFlag != null && followFlag.length() > 0
				&& followFlag.equalsIgnoreCase("1")) {
			followingAdapter = new module.influencer.InfluencerAdapter(this, influencerItems,
					userId, accountKey, true);
			influencerList.setAdapter(followingAdapter);
			influencerTabText.setText("Followers");
		} else {
			influencerAdapter = new InfluencerAdapter(this, influencerItems,
					progressBar, userId, accountKey, notFoundLayout,
					notFoundText, true);
			influencerList.setAdapter(influencerAdapter);
		}

		backButton5 = (ImageView) findViewById(R.id.imageViewBack);

		stickyList.setDrawingListUnderStickyHeader(true);
		stickyList.setAreHeadersSticky(true);
		// A negative offset draws the sticky header 10 px above the list's top edge.
		stickyList.setStickyHeaderTopOffset(-10);
		stickyList.requestDisallowInterceptTouchEvent(false);

		messageAllText = (TextView) findViewById(R.id.textViewMessageAll);
		// A non-empty "contact" extra shows the message-all text and hides the tab bar, so only
		// the contact list can be reached.
		if (contactExtra != null && contactExtra.length() > 0) {
			messageAllText.setVisibility(View.VISIBLE);
			tabLayout.setVisibility(View.GONE);
		}

		// offset is still 0 here. The filter fields still hold their initial values, so the first
		// request is built from them.
		contactsAdapter = new ContactAdapter(
				ActivityContact.this, contactItems, offset, checkedStates,
				userId, stickyList);
		stickyList.setAdapter(contactsAdapter);

		searchEdit2 = (EditText) findViewById(R.id.editText_search_contact);

		stickyList.setOnScrollListener(new ContactScrollListener(this));
		influencerList.setOnScrollListener(new FollowersScrollListener2(this));

		contactTabText.setOnClickListener(new SearchOpenClick(this));

		influencerTabText.setOnClickListener(new SearchCloseClick(this));
		// Loads contacts for the id from the intent when one is given, otherwise for the signed-in
		// user. The two branches differ only in that first argument.
		if (contactId != null && contactId.length() > 0) {

			contactTask = new ContactLoadTask(
					this,
					contactId,
					filterType,
					filterValue,
					LinkUtils.encodeUrlParam(filterRegion),
					filterGender, filterAge, filterCity, stickyList, offset);
			contactTask.execute(new String[0]);
		} else {
			contactTask = new ContactLoadTask(ActivityContact.this, userId,
					filterType, filterValue,
					LinkUtils.encodeUrlParam(filterRegion), filterGender,
					filterAge, filterCity, stickyList, offset);
			contactTask.execute(new String[0]);
		}

		backButton5.setOnClickListener(new FinishContactClick(this));

		homeButton = (ImageView) findViewById(R.id.imageViewHome);
		homeButton.setOnClickListener(new HomeContactClick(this));

		searchEdit2.addTextChangedListener(new ContactSearchWatcher(this));

		searchEdit2
				.setOnEditorActionListener(new ContactEditorActionListener(this));
	}

	/**
	 * Fetches one page of contacts with the given filter values and merges it into contactItems.
	 * Arguments are stored in the order received, and offset becomes loadMode: 0 replaces the
	 * list, any other value appends.
	 */
	public class ContactLoadTask extends ContextTask {
		String category;
		String subcategory;
		String region;
		String gender;
		String minAge;
		String maxAge;
		String sortOrder;
		StickyListHeadersListView listView;
		String pageToken = "";
		Context context;
		int loadMode = 0;

		public ContactLoadTask(Context context, String category,
				String subcategory, String region, String gender,
				String minAge, String maxAge, String sortOrder,
				StickyListHeadersListView listView, int offset) {
			this.context = context;
			this.category = category;
			this.subcategory = subcategory;
			this.region = region;
			this.gender = gender;
			this.minAge = minAge;
			this.maxAge = maxAge;
			this.sortOrder = sortOrder;
			this.listView = listView;
			this.loadMode = offset;
		}

		@Override
		protected Void doInBackground(String... params) {
			ApiService api = ApiService.getInstance();
			loadedContacts = api.fetchJobNotifications(category, subcategory,
					region, gender, minAge, maxAge, sortOrder, loadMode,
					pageToken, "my_contact");
			return null;
		}

		@Override
		protected void onPreExecute() {
			// Sets loadState to 1 before the request, so the shared busy state is set for the
			// whole request. Paging loads show the small progress bar instead of the main one.
			ActivityContact.this.loadState = 1;
			if (loadMode == 0) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				lastProgressBar.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Hidden in both modes, because onPreExecute may have shown it.
			progressBar.setVisibility(View.GONE);
			ActivityContact.this.pageNumber = 1;
			// A first-page load clears the old rows first, so a repeated first page is not listed
			// twice.
			if (loadMode == 0) {
				contactItems.clear();
			}

			// Example: with loadMode 20 and three contacts returned, the three are appended after
			// the existing rows, three false values join checkedStates, and hasMore stays 1.
			if (loadedContacts != null && loadedContacts.size() > 0) {
				ActivityContact.this.hasMore = 1;
				notFoundLayout.setVisibility(View.GONE);
				for (int i = 0; i < loadedContacts.size(); i++) {
					contactItems.add(loadedContacts.get(i));
					checkedStates.add(false);
				}
				contactsAdapter.notifyDataSetChanged();
			} else {
				// An empty page sets hasMore to 0. Only a first-page load shows "No contact
				// found"; an empty later page leaves the existing rows untouched.
				ActivityContact.this.hasMore = 0;
				if (loadMode == 0) {
					contactsAdapter.notifyDataSetChanged();
					notFoundText.setText("No contact found");
					notFoundText.setTextColor(context.getResources().getColor(
							R.color.black));
					notFoundLayout.setVisibility(View.VISIBLE);
				}

			}

			lastProgressBar.setVisibility(View.GONE);
			// Reset last, after the adapter has been notified.
			ActivityContact.this.loadState = 0;
		}

	}

	/**
	 * Draws FollowerItem rows with name, title, photo and a Follow or Unfollow button. Button
	 * clicks and row clicks are handed to listener objects that receive this adapter. The
	 * constructor casts context to Activity to read the screen width, so it must be given an
	 * Activity. onCreate passes accountKey in the pageToken slot.
	 */
	public class InfluencerAdapter extends BaseAdapter {
		Context context;
		List<FollowerItem> items;
		com.e.a.b imageLoader;
		ProgressBar loader;
		String userId;
		String pageToken;
		int listWidth = 0;
		LinearLayout emptyLayout;
		TextView emptyText;
		boolean isFollowingList = false;

		public InfluencerAdapter(Context context, List<FollowerItem> items,
				ProgressBar loader, String userId, String pageToken,
				LinearLayout emptyLayout, TextView emptyText,
				boolean isFollowingList) {
			this.context = context;
			this.items = items;
			imageLoader = new com.e.a.b(this.context);
			this.loader = loader;
			this.userId = userId;
			this.pageToken = pageToken;
			this.emptyLayout = emptyLayout;
			this.emptyText = emptyText;
			this.isFollowingList = isFollowingList;
			Display display = ((Activity) this.context).getWindowManager()
					.getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			// Screen width in pixels, less the value LinkUtils.dpToPx returns for 20.
			listWidth = size.x - LinkUtils.dpToPx(this.context, 20);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Uses the row position as the id, so ids are not stable after the list is cleared and
			// refilled.
			return position;
		}

		@Override
		public View getView(final int position, View view, final ViewGroup parent) {
			ViewHolder holder;

			// Rows are inflated once and their holder kept in the view's tag. A recycled row keeps
			// its earlier visibility and colours, which is why each branch below sets both states.
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.item_influencer, parent,
						false);
				holder = new ViewHolder();
				holder.avatar = (SquareImageView) view
						.findViewById(R.id.iv_influencer_dp);
				holder.firstName = (TextView) view
						.findViewById(R.id.txt_influencer_first_name);
				holder.lastName = (TextView) view
						.findViewById(R.id.txt_influencer_last_name);
				holder.firstName.setAllCaps(true);
				holder.lastName.setAllCaps(true);
				holder.postText = (TextView) view
						.findViewById(R.id.txt_influencer_post);
				holder.followButton = (Button) view
						.findViewById(R.id.btn_follow);
				holder.avatarProgress = (ProgressBar) view
						.findViewById(R.id.pb_influencer_dp);
				holder.shadowView = (View) view.findViewById(R.id.view_shadow);
				holder.avatarProgress.setVisibility(View.VISIBLE);

				holder.followingOverlay = (RelativeLayout) view
						.findViewById(R.id.rl_following);
				holder.followingOverlay.setVisibility(View.GONE);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			final FollowerItem influencerItem = items.get(position);
			// An empty first name hides its view. An empty last name only blanks the text and
			// keeps the view visible.
			if (influencerItem.firstName != null && influencerItem.firstName.length() > 0) {
				holder.firstName.setVisibility(View.VISIBLE);
				holder.firstName
						.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(influencerItem.firstName)));
			} else {
				holder.firstName.setVisibility(View.GONE);
			}
			if (influencerItem.lastName != null && influencerItem.lastName.length() > 0) {
				holder.lastName
						.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(influencerItem.lastName)));
			} else {
				holder.lastName.setText("");
			}
			if (influencerItem.title != null && influencerItem.title.length() > 0) {
				holder.postText.setVisibility(View.VISIBLE);
				holder.postText
						.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(influencerItem.title)));
			} else {
				holder.postText.setVisibility(View.GONE);
			}
			com.d.a.ab
					.a(context).a(influencerItem.photoLink)
					.a(holder.avatar, new ContactPhotoCallback(this, holder));
			// In following mode every row gets Unfollow. Otherwise followStatus "1" marks an
			// already-followed row: the overlay is shown, the names are dimmed, and the title and
			// button are hidden.
			if (isFollowingList) {
				holder.followButton.setText("Unfollow");
				holder.followButton.setOnClickListener(new UnfollowClickListener(this, influencerItem, position));
			} else {
				holder.followButton.setText("Follow");
				holder.followButton.setOnClickListener(new FollowClickListener(this, influencerItem, position));
				if (influencerItem.followStatus != null && influencerItem.followStatus.length() > 0
						&& influencerItem.followStatus.equalsIgnoreCase("1")) {
					holder.followingOverlay.setVisibility(View.VISIBLE);
					holder.firstName.setTextColor(context.getResources().getColor(R.color.white_inside_transperent_dark));
					holder.lastName.setTextColor(context.getResources().getColor(R.color.white_inside_transperent_dark));
					holder.postText.setVisibility(View.GONE);
					holder.followButton.setVisibility(View.GONE);
				} else {
					holder.postText.setVisibility(View.VISIBLE);
					holder.followButton.setVisibility(View.VISIBLE);
					holder.firstName.setTextColor(context.getResources().getColor(R.color.white));
					holder.lastName.setTextColor(context.getResources().getColor(R.color.white));
					holder.followingOverlay.setVisibility(View.GONE);
				}
			}

			// The whole row gets a click listener, set fresh on each bind, so a recycled row opens
			// the item now shown.
			view.setOnClickListener(new ProfileClickListener2(this, influencerItem));

			return view;
		}

		/**
		 * Caches one row's child views, so findViewById runs only when a row is inflated.
		 */
		class ViewHolder {
			SquareImageView avatar;
			TextView firstName;
			TextView lastName;
			TextView postText;
			Button followButton;
			ProgressBar avatarProgress;
			View shadowView;
			RelativeLayout followingOverlay;

		}

		/**
		 * Sends one follow or unfollow action through RequestFactory and updates the list from the
		 * reply. The action string decides the branch: "follow" marks one row, and anything else
		 * reloads the list.
		 */
		public class FollowTask extends ContextTask {
			Context context;
			ProgressBar progress;
			String userId;
			String pageToken;
			String category;
			int position;
			String action;
			ApiResponse followResult;

			public FollowTask(Context context, ProgressBar progress,
					String userId, String pageToken, String category,
					int position, String action) {
				this.context = context;
				this.progress = progress;
				this.userId = userId;
				this.pageToken = pageToken;
				this.category = category;
				this.position = position;
				this.action = action;
			}

			@Override
			protected Void doInBackground(String... params) {
				RequestFactory factory = RequestFactory.getInstance();
				followResult = factory.createInfluencerRequest(userId,
						pageToken, category, action);
				return null;
			}

			@Override
			protected void onPreExecute() {
				if (progress != null) {
					progress.setVisibility(View.VISIBLE);
				}
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// The progress view is hidden only while the activity is not finishing.
				if (!((Activity) context).isFinishing()) {
					if (progress != null) {
						progress.setVisibility(View.GONE);
					}
				}
				if (followResult.status
						.equals(ResponseStatus.success)) {
					if (action.equals("follow")) {
						// A position below 0 skips the row update. The message must match this
						// exact text, ignoring case.
						if (position >= 0 && followResult.message.equalsIgnoreCase("Sucessfully followed") ) {

							// Only the shared item is changed, then notifyDataSetChanged() redraws
							// the rows with the overlay.
							items.get(position).followStatus = "1";
							notifyDataSetChanged();
						}
					} else {
						// Reload the influencer list from the first page
						if (followFlag != null && followFlag.length() > 0
								&& followFlag.equalsIgnoreCase("0")) {
							influencerList.setAdapter(null);
							influencerItems.clear();
							influencerAdapter = new InfluencerAdapter(
									ActivityContact.this, influencerItems,
									progress, userId, pageToken, emptyLayout,
									emptyText, true);
							influencerList
									.setAdapter(influencerAdapter);
							offset = 0;
							hasMore = 1;
							loadState = 0;
							influencerTask = new InfluencerLoadTask(
									userId, pageToken, offset, followFlag, "");
							influencerTask.execute(new String[0]);
						}
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels contactTask only when its status is RUNNING. The receiver is unregistered before
		// super.onDestroy().
		if (contactTask != null
				&& contactTask.getStatus() == BackgroundTask.TaskStatus.RUNNING) {
			contactTask.cancel(true);
		}
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

	/**
	 * Fetches one page of influencer rows and merges it into influencerItems. The flag chooses the
	 * API call: "1" uses fetchUserTypeResults with the activity's accountKey, and anything else
	 * uses fetchSearchResults with pageToken. loadMode 0 replaces the list; any other value
	 * appends.
	 */
	public class InfluencerLoadTask extends ContextTask {
		String pageToken;
		String userId;
		List<FollowerItem> loadedInfluencers;
		String flag;
		String filterValue;
		int loadMode = 0;

		public InfluencerLoadTask(String userId, String pageToken,
				int loadMode, String flag, String filterValue) {
			this.pageToken = pageToken;
			this.userId = userId;
			this.loadMode = loadMode;
			this.flag = flag;
			this.filterValue = filterValue;
		}

		@Override
		protected Void doInBackground(String... params) {
			ApiService api = ApiService.getInstance();
			if (flag != null && flag.length() > 0
					&& flag.equalsIgnoreCase("1")) {
				loadedInfluencers = api.fetchUserTypeResults(userId, loadMode,
						accountKey, filterValue);
			} else {
				loadedInfluencers = api.fetchSearchResults(userId, loadMode,
						pageToken, filterValue);
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			ActivityContact.this.loadState = 1;
			// A first page shows the main progress bar, and a later page shows the list footer.
			if (loadMode == 0) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				footerView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			progressBar.setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
			// A first-page load clears the list, so a reload starts empty.
			if (loadMode == 0) {
				influencerItems.clear();
			}

			if (loadedInfluencers != null && loadedInfluencers.size() > 0) {
				notFoundLayout.setVisibility(View.GONE);
				for (int i = 0; i < loadedInfluencers.size(); i++) {
					influencerItems.add(loadedInfluencers.get(i));
				}
				// The same followFlag test as in onCreate picks which adapter to notify. The null
				// checks cover the adapter that was not created.
				if (followFlag != null && followFlag.length() > 0
						&& followFlag.equalsIgnoreCase("1")
						&& followingAdapter != null) {
					followingAdapter.notifyDataSetChanged();
				} else if (influencerAdapter != null) {
					influencerAdapter.notifyDataSetChanged();
				}

			} else {
				// Only an empty first page shows the white "No Influencers Found" message. Any
				// empty page sets hasMore to 0.
				if (loadMode == 0) {
					if (followingAdapter != null) {
						followingAdapter.notifyDataSetChanged();
					} else if (influencerAdapter != null) {
						influencerAdapter.notifyDataSetChanged();
					}
					notFoundLayout.setVisibility(View.VISIBLE);
					notFoundText.setTextColor(getResources().getColor(
							R.color.white));
					notFoundText.setText("No Influencers Found");
				}
				hasMore = 0;
			}
			footerView.setVisibility(View.GONE);
			// Cleared last, after the list and footer are updated.
			ActivityContact.this.loadState = 0;
		}

	}

}
