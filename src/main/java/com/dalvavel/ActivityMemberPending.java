/*
 * Shows the pending membership requests of one group in a paged list with a loading footer.
 * onCreate reads the user id and token from UserDatabase and the group id and "load_wall" flag
 * from the intent, binds MemberPendingAdapter to the shared pendingMembers list, and starts the
 * first PendingMembersTask when both ids are non-empty. The task fetches one page through
 * RequestFactory, then appends its members, reveals the header views and notifies the adapter.
 * loadState is 0 while a task is pending and 1 once a page has been handled, and
 * LinkUtils.loadedPages is set to 1 when a page comes back empty or null.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.images.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.wall2.ContactItem;
import module.wall2.MemberPendingAdapter;
import module.wall2.MemberPendingResult;
import module.auth.UserInfo;

public class ActivityMemberPending extends ActivityBase {
	@SuppressWarnings("deprecation")
	private GoogleAnalytics analytics;
	private Tracker tracker;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_memberpending);

		//FOR ACTIVITY TITLE
		AnalyticalCode = getResources().getString(R.string.Analyticalcode);
		this.analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(AnalyticalCode);
		tracker.set("&cd", "MEMBERPENDING Screen");
		easyTracker = EasyTracker.getInstance(this);

		errorLayout18 =(LinearLayout) findViewById(R.id.ll_error);
		// These views start hidden and are revealed by the task only after a page arrives;
		// acceptAllText uses INVISIBLE so it keeps its layout space.
		errorLayout18.setVisibility(View.GONE);

		noRequestText = (TextView) findViewById(R.id.textView_no_request);
		noRequestText.setVisibility(View.GONE);
		infoLayout = (LinearLayout) findViewById(R.id.ll_info);
		infoLayout.setVisibility(View.GONE);

		acceptAllText = (TextView) findViewById(R.id.textViewAcceptAll);

		acceptAllText.setVisibility(View.INVISIBLE);

		pendingText = (TextView) findViewById(R.id.textViewMemberPending);
		pendingText.setVisibility(View.GONE);

		// Registered here and unregistered in onDestroy; the receiver is handed the error layout.
		networkReceiver = new BroadReceiver(errorLayout18);
		networkFilter = new IntentFilter();
		networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver,networkFilter);
		// The adapter below holds this same list, so the task's additions appear after
		// notifyDataSetChanged.
		pendingMembers = new ArrayList<ContactItem>();
		imageLoader = new ImageLoader(this);
		

		UserDatabase database = UserDatabase.getInstance(getApplicationContext());
		database.open();
		sessionRecord = database.getUser();
			userId = sessionRecord.userId;
			// The record's userType is used as the session token passed to the adapter and every
			// request.
			sessionToken = sessionRecord.userType;
		database.close();
		// Only the two strings are kept; the record reference is dropped once they are copied.
		sessionRecord = null;
		groupId= getIntent().getStringExtra("groupid");
		loadWall = getIntent().getBooleanExtra("load_wall", false);

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and added before setAdapter, which older Android versions
		// require for list footers.
		footerView = inflater.inflate(R.layout.footer_layout, null, false);

		backButton17=(ImageView)findViewById(R.id.imageView_back);

		memberListView = (ListView)findViewById(R.id.memberPendingListView);
		memberListView.addFooterView(footerView);
		
		memberAdapter = new MemberPendingAdapter(this, pendingMembers, groupId, userId, sessionToken);
		memberListView.setAdapter(memberAdapter);

		// Resets the static paging flag for this screen before the first page is requested.
		LinkUtils.loadedPages=0;
		groupNameText = (TextView) findViewById(R.id.textViewGroupName);
		groupImage = (ImageView) findViewById(R.id.imageViewGroup);
		homeButton = (ImageView) findViewById(R.id.imageViewHome);
		
		homeButton.setOnClickListener(new MemberPendingHomeClickListener(this));
        
		if (groupId != null && groupId.length() > 0 && userId != null && userId.length() > 0) {
			// pageOffset starts at 0, so the first task clears the list in onPreExecute before
			// filling it.
			pendingTask2 = new PendingMembersTask(this, userId, sessionToken,groupId, sortKey,scopeKey, typeKey, statusKey, showPending,filterKey, orderKey, extraKey, memberListView, acceptAllText, pageOffset);
			pendingTask2.execute(new String[0]);

		} 


        backButton17.setOnClickListener(new MemberPendingFinishClickListener(this));



		// The scroll listener receives this activity and can read the public loadState field.
		memberListView.setOnScrollListener(new MemberPendingScrollListener(this));
	}
	
	/**
	 * An inner class, so it reaches the activity's list, adapter, footer and text views directly.
	 */
	public class PendingMembersTask extends ContextTask {
		Context context;
		String userId = "",sessionToken="j", groupId = "", sortKey = "", scopeKey = "", typeKey = "", statusKey = "", showPending = "yes", filterKey = "", orderKey = "";
		String pendingGroupKey;
		int pageIndex;
		MemberPendingResult pageData;
		ListView memberList;
		TextView countView;
    	public PendingMembersTask(Context context, String userId, String sessionToken, String groupId, String sortKey, String scopeKey, String typeKey, String statusKey, String showPending, String filterKey, String pendingGroupKey, String orderKey, ListView memberList, TextView countView, int pageIndex) {
    		this.context = context;
    		this.userId = userId;
    		this.sessionToken = sessionToken;
    		this.groupId = groupId;
    		this.sortKey = sortKey;
    		this.scopeKey = scopeKey;
    		this.typeKey = typeKey;
    		this.statusKey = statusKey;
    		this.showPending = showPending;
    		this.filterKey = filterKey;
    		this.pendingGroupKey = pendingGroupKey;
    		this.orderKey = orderKey;
    		this.memberList = memberList;
    		this.countView = countView;
    		this.pageIndex = pageIndex;
    		// Marking loadState 0 at construction flags loading as soon as a task object exists,
    		// before execute is called.
    		loadState = 0;
    	}
		@Override
		protected Void doInBackground2(String... params) {		
			// The result is stored in pageData for onPostExecute; a null result is handled there
			// as a failed page.
			pageData = RequestFactory.getInstance().createGroupStartRequest(userId, sessionToken, groupId, sortKey,scopeKey, typeKey, statusKey, showPending, filterKey, pendingGroupKey, orderKey, pageIndex);
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			loadState = 0;
			// Only page 0 clears the list, so later pages append: a first page of 3 followed by a
			// page of 2 leaves 5 rows.
			if(pageIndex==0){
				pendingMembers.clear();
			}
			footerView.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A null page skips all view updates but still sets loadedPages, refreshes the adapter
			// and hides the footer.
			if(pageData != null) {		
				infoLayout.setVisibility(View.VISIBLE);
				pendingText.setVisibility(View.VISIBLE);
				if (pageData.title != null && pageData.title.length() > 0) {
					// The title is unescaped first and then rendered as HTML.
					groupNameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(pageData.title)));
				}
				
				if (pageData.logo != null &&  pageData.logo.length() > 0) {
					imageLoader.displayImage(pageData.logo, groupImage);
				}
				
				// A non-empty page appends every member, keeps loadedPages at 0 and attaches a
				// click listener to countView, which is acceptAllText from onCreate.
				if(pageData.members != null && pageData.members.size() > 0) {
					acceptAllText.setVisibility(View.VISIBLE);
					for (int i = 0; i < pageData.members.size(); i++) {
						pendingMembers.add(pageData.members.get(i));
					}
					LinkUtils.loadedPages =0;
					countView.setOnClickListener(new MemberPendingSendClickListener(this));

				} else {
					// An empty first page shows the no-requests message; with load_wall set, the
					// user is sent to ActivityGroupWall for this group and this screen finishes.
					if (pageIndex == 0) {
						noRequestText.setVisibility(View.VISIBLE);
						noRequestText.setText("No pending requests.");
						acceptAllText.setVisibility(View.INVISIBLE);
						if (loadWall) {
							Intent goHome = new Intent(context, ActivityGroupWall.class);
							
							goHome.putExtra("groupid", groupId);
							
							// The context is the activity passed at construction, which makes the
							// Activity cast valid.
							context.startActivity(goHome);
							((Activity) context).finish();
						}
					}
					// Any empty page, not only the first, sets loadedPages to 1.
					LinkUtils.loadedPages = 1;
				}
			} else {
				LinkUtils.loadedPages = 1;
			}
			// These final steps run for every outcome, so the footer never stays visible after a
			// page is handled.
			memberAdapter.notifyDataSetChanged();
			footerView.setVisibility(View.GONE);
			loadState = 1;
		}
		
	}
	
	ImageView homeButton;

	@Override
	protected void onDestroy(){
		// Balances the registration in onCreate; unregistering a receiver that was never
		// registered would throw.
		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}
    IntentFilter networkFilter;
	LinearLayout infoLayout;
	TextView noRequestText;
	BroadcastReceiver networkReceiver = null;
	View footerView;
	UserInfo sessionRecord;
	String userId = "", sessionToken="";
	TextView acceptAllText,pendingText;
	PendingMembersTask pendingTask2;
	/**
	 * Page index used for the first request; 0 means the list is rebuilt from scratch.
	 */
	int pageOffset = 0;
	String groupId = "";
	String sortKey = "", scopeKey = "", typeKey = "", statusKey = "", showPending = "yes", filterKey = "", orderKey = "", extraKey = "";
	List<ContactItem> pendingMembers;
	MemberPendingAdapter memberAdapter;
	ImageLoader imageLoader;
	ImageView backButton17,groupImage;
	ListView memberListView;
	LinearLayout errorLayout18;
	boolean loadWall = false;
	/**
	 * Starts at 1 and is set to 0 while a task is pending.
	 */
	public int loadState = 1;
	TextView groupNameText;
	String AnalyticalCode;
	private EasyTracker easyTracker = null;
}
