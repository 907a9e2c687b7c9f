/*
 * Lists contacts returned by ApiService in a sticky-header list grouped by the upper-cased first
 * letter of each name, with a parallel list of check states for selection. onCreate reads the
 * stored user from UserDatabase, starts a SearchTask with either the "id" extra or that user's id,
 * and attaches the list, button and search listeners. SearchTask fetches on a background thread
 * into the shared searchResults field; onPostExecute then replaces (mode 0) or appends to contacts
 * and checkedStates and builds or refreshes ContactAdapter. The fields loadState, loadingMore,
 * nextPage and LinkUtils.loadedPages carry load progress between the task and the activity.
 * contacts and checkedStates must stay the same length, because getView reads both by position.
 */
package com.dalvavel;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.auth.UserInfo;
import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.common.api.ApiService;
import module.common.task.ContextTask;
import module.contact.Contact;
import module.database.UserDatabase;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ActivitySelectContact extends ActivityBase implements
		StickyListHeadersListView.c,
		StickyListHeadersListView.d,
		StickyListHeadersListView.e {

	List<Contact> contacts;
	List<Contact> searchResults;
	List<Contact> allContacts;
	StickyListHeadersListView contactList;
	SearchTask searchTask;
	TextView doneButton;
	TextView cancelButton;
	TextView messageAllView;
	EditText searchInput;
	List<String> alphabets;
	ImageView backButton;
	ArrayList<Boolean> checkedStates;
	ArrayList<Boolean> checkedStatesCopy;
	String originalId;
	ContactAdapter contactAdapter;
	LinearLayout errorLayout;
	ProgressBar progressBar;
	ProgressBar lastProgressBar;
	String analyticsCode;
	/**
	 * All filter fields start empty; defaultQuery is later replaced with the stored user's id.
	 */
	String defaultQuery = "", filterFirstName = "", filterLastName = "",
			filterJob = "", filterCompany = "", filterRegion = "",
			filterSkill = "", statusText = "";
	String contactName;
	String contactId;
	String searchId;
	String searchName;
	UserInfo contactSession;
	/**
	 * 0 while a SearchTask is pending (set in its constructor and onPreExecute), back to 1 when
	 * onPostExecute ends.
	 */
	public int loadState = 1;
	int nextPage = 1;
	public int startPage = 0;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	/**
	 * Zero makes onPreExecute show the main progress bar for a first-page load; onPostExecute
	 * resets it to 0.
	 */
	public int loadingMore = 0;
	BroadcastReceiver connectivityReceiver = null;
	private boolean fadeHeaders = true;
	private EasyTracker easyTracker = null;
	IntentFilter connectivityFilter;
	int sortMode = 0;

	// Fades the sticky header out as it is pushed off the top
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void a(StickyListHeadersListView l, View header,
			int offset) {
		// setAlpha needs API 11, hence the version check. Example: an offset of 20 on an 80-pixel
		// header gives 1 - 20/80 = 0.75 opacity.
		if (fadeHeaders && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			float alpha = 1 - (float) offset / header.getMeasuredHeight();
			header.setAlpha(alpha);
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void a(StickyListHeadersListView l, View header,
			int itemPosition, long headerId) {
		// Restores full opacity, undoing any fade applied by the offset callback above.
		header.setAlpha(1);
	}

	@Override
	public void a(StickyListHeadersListView l, View header,
			int itemPosition, long headerId, boolean currentlySticky) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_select_contact);

		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = this.analytics.getTracker(analyticsCode);
		tracker.set("&cd", "SELECTCONTACT Screen"); // screen name
		easyTracker = EasyTracker.getInstance(ActivitySelectContact.this);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);

		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout.setVisibility(View.GONE);
		connectivityReceiver = new BroadReceiver(errorLayout);

		connectivityFilter = new IntentFilter();
		connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, connectivityFilter);

		// May be null when the caller passes no id; the branch below then falls back to
		// defaultQuery.
		contactId = getIntent().getStringExtra("id");

		originalId = contactId;
		// The database is opened only to read the stored user and is closed straight after.
		UserDatabase userDatabase = UserDatabase
				.getInstance(getApplicationContext());
		userDatabase.open();
		contactSession = userDatabase.getUser();
		defaultQuery = contactSession.userId;
		userDatabase.close();

		// Reset before the first search; onPostExecute sets it to 0 or 1 depending on whether
		// results arrived.
		LinkUtils.loadedPages = 0;
		lastProgressBar = (ProgressBar) findViewById(R.id.progressBarLast);
		contacts = new ArrayList<Contact>();
		// Starts empty and is filled by SearchTask in step with contacts, one false per added
		// contact.
		checkedStates = new ArrayList<Boolean>();

		alphabets = Arrays.asList(getResources().getStringArray(
				R.array.Alphabets));
		backButton = (ImageView) findViewById(R.id.imageViewBack);
		contactList = (StickyListHeadersListView) findViewById(R.id.list);

		contactList.setDrawingListUnderStickyHeader(true);
		contactList.setAreHeadersSticky(true);

		// A negative offset draws the sticky header 10 pixels above the list top.
		contactList.setStickyHeaderTopOffset(-10);

		doneButton = (TextView) findViewById(R.id.textViewDone);
		cancelButton = (TextView) findViewById(R.id.textViewCancel);
		messageAllView = (TextView) findViewById(R.id.textViewMessageAll);

		messageAllView.setVisibility(View.VISIBLE);
		searchInput = (EditText) findViewById(R.id.editText_search);

		// startPage is 0 and is passed as the task's mode, so this first load replaces the list
		// and creates the adapter.
		if (null != contactId && contactId.length() > 0) {
			searchTask = new SearchTask(this, contactId, filterFirstName,
					filterLastName, filterJob, filterCompany, filterRegion,
					filterSkill, contactList, startPage);
			searchTask.execute();
		} else {
			searchTask = new SearchTask(this, defaultQuery, filterFirstName,
					filterLastName, filterJob, filterCompany, filterRegion,
					filterSkill, contactList, startPage);
			searchTask.execute();
		}

		cancelButton.setOnClickListener(new SelectContactCloseListener(
				ActivitySelectContact.this));
		contactList.setOnScrollListener(new SelectContactScrollListener(
				ActivitySelectContact.this));
		messageAllView.setOnClickListener(new SelectContactDoneListener(
				ActivitySelectContact.this));
		doneButton.setOnClickListener(new SelectContactSelectionListener(
				ActivitySelectContact.this));
		searchInput.addTextChangedListener(new SelectContactSearchWatcher(
				ActivitySelectContact.this));
	}

	/**
	 * Serves the rows, the sticky letter headers and the fast-scroll sections; the contacts and
	 * checkedStates lists it holds are the activity's own lists, so appends made by SearchTask
	 * appear here after notifyDataSetChanged.
	 */
	public class ContactAdapter extends BaseAdapter implements
			SectionIndexer,
			StickyListHeadersAdapter {

		private List<Contact> contacts;
		private Context context;
		/**
		 * Index of the first contact of each letter run; sectionLetters holds the matching letter
		 * at the same index.
		 */
		private int[] sectionPositions;
		private Character[] sectionLetters;
		int sectionHeaderWidth;
		private LayoutInflater headerInflater;
		LayoutInflater rowInflater;
		int mode = 0;
		com.e.a.b imageLoader;
		ArrayList<Boolean> checkedStates;
		ActivitySelectContact selectContact = ActivitySelectContact.this;

		public ContactAdapter(Context context, List<Contact> contacts,
				int mode, ArrayList<Boolean> checkedStates) {
			super();
			this.context = context;
			this.contacts = contacts;
			this.imageLoader = new com.e.a.b(this.context);
			this.mode = mode;
			this.checkedStates = checkedStates;
			headerInflater = LayoutInflater.from(context);
			rowInflater = LayoutInflater.from(this.context);
			sectionHeaderWidth = (int) this.context.getResources()
					.getDimension(R.dimen.contact_width);

			// Sections are built only for a non-empty list, because getSectionPositions reads the
			// first contact without a check.
			if (contacts.size() > 0) {
				sectionPositions = getSectionPositions();
				sectionLetters = getSectionLetters();
			}
		}

		/**
		 * Starts a new section wherever the upper-cased first letter changes from the previous
		 * row. Example: "Ann", "Bob", "Bea", "Cy" gives [0, 1, 3]. The list is not sorted here, so
		 * "Ann", "Bob", "Al" gives three sections [0, 1, 2]. Every name must be non-null and
		 * non-empty, since charAt(0) is read.
		 */
		private int[] getSectionPositions() {
			ArrayList<Integer> sectionPositions = new ArrayList<Integer>();
			char lastFirstLetter = contacts.get(0).name.toUpperCase().charAt(0);
			sectionPositions.add(0);

			for (int i = 1; i < contacts.size(); i++) {
				if (contacts.get(i).name.toUpperCase().charAt(0) != lastFirstLetter) {
					lastFirstLetter = contacts.get(i).name.toUpperCase()
							.charAt(0);
					sectionPositions.add(i);
				}
			}

			int[] sections = new int[sectionPositions.size()];
			for (int i = 0; i < sectionPositions.size(); i++) {
				sections[i] = sectionPositions.get(i);
			}

			return sections;
		}

		/**
		 * Takes the first letter of the contact at each section start; for [0, 1, 3] above it
		 * gives ['A', 'B', 'C'].
		 */
		private Character[] getSectionLetters() {
			Character[] letters = new Character[sectionPositions.length];

			for (int i = 0; i < sectionPositions.length; i++) {
				letters[i] = contacts.get(sectionPositions[i]).name.toUpperCase()
						.charAt(0);
			}

			return letters;
		}

		@Override
		public long getHeaderId(int position) {

			// The header id is the character code of the upper-cased first letter, so "bob" and
			// "Bea" both give 'B' (66) and share one header.
			return contacts.get(position).name.toUpperCase().subSequence(0, 1)
					.charAt(0);
		}

		@Override
		public View getHeaderView(int position, View convertView, ViewGroup parent) {
			HeaderHolder holder;

			// Inflates and caches the TextView only for a new view; recycled views reuse the
			// holder in the tag.
			if (convertView == null) {
				holder = new HeaderHolder();
				convertView = headerInflater.inflate(R.layout.headercontact,
						parent, false);
				holder.headerText = (TextView) convertView
						.findViewById(R.id.text1);
				convertView.setTag(holder);
			} else {
				holder = (HeaderHolder) convertView.getTag();
			}

			CharSequence headerChar = contacts.get(position).name.toUpperCase()
					.subSequence(0, 1);
			// The header text is recomputed from the row's own name on every bind, so a recycled
			// header always shows the current letter.
			holder.headerText.setText(headerChar);
			return convertView;

		}

		class HeaderHolder {
			TextView headerText;
		}

		@Override
		public int getCount() {
			return this.contacts.size();
		}

		@Override
		public Object getItem(int position) {
			return contacts.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position is used as its id.
			return position;
		}

		public int getPositionForSection(int section) {
			// Clamps out-of-range sections. Example: with [0, 1, 3], section 5 is clamped to 2 and
			// returns position 3, and section -1 returns 0.
			if (sectionPositions.length == 0) {
				return 0;
			}
			if (section >= sectionPositions.length) {
				section = sectionPositions.length - 1;
			} else if (section < 0) {
				section = 0;
			}
			return sectionPositions[section];
		}

		@Override
		public int getSectionForPosition(int position) {
			// Returns the section before the first start greater than position. Example with [0,
			// 1, 3]: position 2 stops at i = 2 and returns 1; position 4 passes every start and
			// returns 2.
			for (int i = 0; i < sectionPositions.length; i++) {
				if (position < sectionPositions[i]) {
					return i - 1;
				}
			}
			return sectionPositions.length - 1;
		}

		public Object[] getSections() {
			return sectionLetters;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder holder;
			if (convertView == null) {
				holder = new ItemHolder();
				convertView = rowInflater.inflate(
						R.layout.contact_item_selected, parent, false);
				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.cb_mesage);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.textView1);
				holder.jobView = (TextView) convertView
						.findViewById(R.id.textVie_job);
				holder.photoView = (ImageView) convertView
						.findViewById(R.id.imageView1);
				holder.influencerIcon = (ImageView) convertView
						.findViewById(R.id.imageView_influencer);
				holder.messageIcon = (ImageView) convertView
						.findViewById(R.id.imageView_mesage);
				holder.deleteIcon = (ImageView) convertView
						.findViewById(R.id.imageView_del);
				holder.progressBar = (ProgressBar) convertView
						.findViewById(R.id.progressBarContact);
				convertView.setTag(holder);
			} else
				holder = (ItemHolder) convertView.getTag();

			// Reads the check state by row position, so checkedStates must have an entry for every
			// contact.
			holder.checkBox.setChecked(checkedStates.get(position).booleanValue());

			Contact row = contacts.get(position);

			// A fresh listener is attached on every bind so it carries this row's position and
			// holder.
			convertView
					.setOnClickListener(new ContactCheckBoxListener(
							ContactAdapter.this, holder, position));

			if (row.name == null
					|| row.name.length() <= 0) {
				holder.nameView.setText("");
			} else {
				holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(row.name)));
			}

			// Shows "title at company" when both are present, the title alone when only it is
			// present, and nothing otherwise; a company without a title is not shown.
			if ((row.title != null &&
					row.title.length() > 0)
					&& (row.company != null &&
							row.company.length() > 0))
				holder.jobView.setText(LinkUtils
						.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(row.title
										+ " at "
										+ row.company)));
			else if (row.title != null &&
					row.title.length() > 0)
				holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(row.title)));
			else
				holder.jobView.setText("");

			// The icon is shown only when isInfluencer equals "1", ignoring case.
			if (row.isInfluencer == null ||
					row.isInfluencer.length() <= 0
					|| !row.isInfluencer
							.equalsIgnoreCase("1"))
				holder.influencerIcon.setVisibility(View.GONE);
			else
				holder.influencerIcon.setVisibility(View.VISIBLE);
			if (row.photoLink != null &&
					row.photoLink.length() > 0) {
				// The row's progress bar is made visible before the image request starts; the
				// holder is passed on to the callback.
				holder.progressBar.setVisibility(View.VISIBLE);

				com.d.a.ab.a(context).a(row.photoLink)
						.a(holder.photoView, new SelectContactAdapterCallback(ContactAdapter.this, holder));

				// imageHeight and imageWidth must be numeric strings, or Integer.valueOf throws
				// NumberFormatException; imageWidth must also be non-zero when it is smaller than
				// sectionHeaderWidth.
				int imgHeight = Integer.valueOf(row.imageHeight);
				int imgWidth = Integer.valueOf(row.imageWidth);

				// Narrower images are scaled up in height with integer math. Example: height 100,
				// width 50, sectionHeaderWidth 120 gives 100 * 120 / 50 = 240. Wider or equal
				// images get a height of sectionHeaderWidth.
				if (sectionHeaderWidth > imgWidth) {
					int newHeight = imgHeight * sectionHeaderWidth / imgWidth;
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.photoView
							.getLayoutParams();
					params.height = newHeight;
					holder.photoView.setLayoutParams(params);
				} else {
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.photoView
							.getLayoutParams();
					params.height = sectionHeaderWidth;
					holder.photoView.setLayoutParams(params);
				}
			}

			else {
				// Rows without a photo get the same fixed height as wide images, so recycled rows
				// never keep a scaled height.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.photoView
						.getLayoutParams();
				params.height = sectionHeaderWidth;
				holder.photoView.setLayoutParams(params);
			}

			return convertView;
		}

		protected class ItemHolder {
			TextView nameView;
			TextView jobView;
			ImageView photoView;
			ImageView influencerIcon;
			ImageView messageIcon;
			ImageView deleteIcon;
			CheckBox checkBox;
			ProgressBar progressBar;
		}
	}

	/**
	 * Runs one contact fetch; mode 0 replaces the list and creates a new adapter, any other mode
	 * appends to the existing one.
	 */
	public class SearchTask extends ContextTask {

		String contactName;
		String filterFirstName;
		String filterLastName;
		String filterJob;
		String filterCompany;
		String filterRegion;
		String filterSkill;
		String searchText;
		String sortOrder = "";
		int
		mode = 0;
		Context context;
		StickyListHeadersListView listView;

		public SearchTask(Context context, String contactName,
				String filterFirstName, String filterLastName,
				String filterJob,
				String filterCompany,
				String filterRegion, String filterSkill,
				StickyListHeadersListView listView, int mode) {
			super();
			this.context = context;
			this.contactName = contactName;
			this.filterFirstName = filterFirstName;
			this.filterLastName = filterLastName;
			this.filterJob = filterJob;
			this.filterCompany = filterCompany;
			this.filterRegion = filterRegion;
			this.filterSkill = filterSkill;
			this.listView = listView;
			// loadState drops to 0 as soon as the task is built, before execute is called.
			loadState = 0;
			this.mode = mode;
		}

		@Override
		protected Void doInBackground2(String... params) {

			ApiService apiService = ApiService.getInstance();
			// The result goes into the activity's searchResults field, which onPostExecute reads
			// on the UI thread after this returns.
			searchResults = apiService
                    .fetchJobNotifications(contactName,
						filterFirstName,
						filterLastName,
						filterJob,
						filterCompany,
						filterRegion, filterSkill,
						this.mode, this.sortOrder, "my_contact");
			return null;
		}

		@Override
		protected void onPreExecute() {

			loadState = 0;
			// The centre bar is for a first-page load that is not a load-more; every other load
			// shows the bar at the list end.
			if (mode == 0 && loadingMore == 0)
				progressBar.setVisibility(View.VISIBLE);
			else
				lastProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			int i;

			progressBar.setVisibility(View.GONE);
			loadingMore = 0;
			nextPage = 1;
			// Non-empty results set LinkUtils.loadedPages to 0, and empty or null results set it
			// to 1.
			if (searchResults != null && searchResults.size() > 0) {
				LinkUtils.loadedPages = 0;
				if (this.mode == 0) {
					// Both lists are cleared together and refilled together below, keeping their
					// lengths equal.
					contacts.clear();
					checkedStates.clear();
				}
				for (i = 0; i < searchResults.size(); i++) {
					contacts.add(searchResults.get(i));
					checkedStates.add(false);
				}

				// New ArrayLists that hold the same Contact objects, so a later change to a
				// contact's selected flag shows through both lists.
				allContacts = new ArrayList<Contact>(contacts);
				checkedStatesCopy = new ArrayList<Boolean>(checkedStates);

				if (contacts != null && contacts.size() > 0) {
					String matchText = null;
					// Mark contacts whose id appears in the search text as selected
					if (searchText != null && searchText.length() > 0) {
						for (i = 0; i < contacts.size(); i++) {
							if (searchText.contains(contacts.get(i).userId)) {
								contacts.get(i).selected = 1;
								if (matchText != null && matchText.length() > 0) {
									// Matched names are joined with " ; " and only logged.
									matchText = matchText + " ; "
											+ contacts.get(i).name;
									Log.d("cat_contact", matchText);
								} else {
									matchText = contacts.get(i).name;
									Log.d("cat_contact", matchText);
								}
							}
						}
						if (matchText != null && matchText.length() > 0)
							Log.d("cat_contact", searchText);
					}
				}

				// Appending reuses the existing adapter, which must already exist from an earlier
				// mode-0 load, and rebuilds its sections. Mode 0 builds a new adapter.
				if (mode != 0) {
					// The end-of-list bar is hidden here as well as after the branch.
					lastProgressBar.setVisibility(View.GONE);
					contactAdapter.sectionPositions = contactAdapter.getSectionPositions();
					contactAdapter.sectionLetters = contactAdapter.getSectionLetters();
					contactAdapter.notifyDataSetChanged();
				} else {
					contactAdapter = new ContactAdapter(
							ActivitySelectContact.this, contacts, mode,
							checkedStates);

					listView.setAdapter(contactAdapter);
				}
			} else
				LinkUtils.loadedPages = 1;

			// Runs after every load, empty or not, so the footer is hidden and loadState returns
			// to 1.
			lastProgressBar.setVisibility(View.GONE);
			loadState = 1;
		}
	}

	@Override
	protected void onDestroy() {

		// Unregisters the receiver registered in onCreate, before the base class tears the
		// activity down.
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}
}
