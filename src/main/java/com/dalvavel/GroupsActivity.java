/*
 * Lists the user's groups in a pull-to-refresh list whose header shows the first pending group
 * invitation, with all invitations also held in a hidden second list. onCreate reads the stored
 * user, inflates the header and footer, and wires the search, navigation, accept/reject and scroll
 * listeners. It then starts an InvitesLoadTask and a GroupListLoadTask, both at offset 0, without
 * waiting for either. Each task fetches in doInBackground2, then in onPostExecute appends to
 * invites or myGroups and refreshes the matching adapter. groupsLoading, invitesLoading and the
 * static LinkUtils.loadedPages flag are the state these tasks leave for other code to read.
 */
package com.dalvavel;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.images.loader.ImageLoader;
import com.google.analytics.tracking.android.EasyTracker;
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
import module.pulldowntorefresh.CustomProgressBar;
import module.pulldowntorefresh.PullToRefreshListView;
import module.wall2.GroupInvite;
import module.wall2.GroupInvitesAdapter;
import module.wall2.GroupItem;
import module.wall2.GroupListAdapter;

public class GroupsActivity extends ActivityBase {
	
	ListView invitesListView;
	RelativeLayout invitesLayout,allGroupsLayout,textsLayout;
	TextView groupNameText,memberCountText,ownerNameText,invitesHeaderText,allInvitesText;
	/**
	 * The "j" default is replaced by the stored userType in onCreate before any task uses it.
	 */
	String userToken="j",userId;
	GroupListAdapter groupAdapter;
	GroupInvitesAdapter invitesAdapter;
	/**
	 * Both offsets start at 0 and go to the first tasks; offset 0 means the first page for each
	 * task.
	 */
	int groupOffset=0;
	int inviteOffset=0;
	List<GroupItem> myGroups;
	List<GroupInvite> invites;
	LinearLayout errorLayout32;
	IntentFilter connectivityFilter26;
	View invitationView;
	/**
	 * 0 while a group load is pending and 1 once one finishes; InvitesLoadTask.onPreExecute also
	 * sets it to 0.
	 */
	public int groupsLoading = 1;
	/**
	 * Uses the opposite values: 1 from InvitesLoadTask construction and 0 once its results are
	 * applied.
	 */
	public int invitesLoading = 1;
	BroadcastReceiver connectivityReceiver = null;
	boolean isSearching = false;
	private LayoutInflater inflater;
	Button joinButton,noThanksButton;
	ImageView inviteImage,homeButton,backButton34,backInviteButton;
	PullToRefreshListView groupListView;
	ProgressBar progressBar;
	View footerView,headerView;
	EditText searchField;
	ImageLoader imageLoader;
	UserInfo userInfo12;
	String analyticsCode;
    private GoogleAnalytics analytics;
    private Tracker tracker;

	private EasyTracker easyTracker = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_mygroup);
		inflater=getLayoutInflater();
		topLayout.setVisibility(View.GONE);
		footerContainer.setVisibility(View.GONE);

		// Inflated without a parent so it can be passed to addHeaderView; the invite and group
		// views inside it are looked up through headerView.
		headerView=((LayoutInflater) this.getSystemService(Service.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.header_group_list, null, false);
		
		analyticsCode = this.getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "GROUPS Screen");
		easyTracker = EasyTracker.getInstance(this);

		errorLayout32 = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout32.setVisibility(View.GONE);
		connectivityReceiver = new BroadReceiver(errorLayout32);
		connectivityFilter26 = new IntentFilter();
		connectivityFilter26.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, connectivityFilter26);
		myGroups=new ArrayList<GroupItem>();
		invites=new ArrayList<GroupInvite>();
		UserDatabase databaseServices = UserDatabase.getInstance(getApplicationContext());
		databaseServices.open();
		userInfo12 = null;
		userInfo12 = databaseServices.getUser();
		userId=userInfo12.userId;
		userToken=userInfo12.userType;
		databaseServices.close();

		imageLoader = new ImageLoader(this);
		LinkUtils.loadedPages=0;
		progressBar=(ProgressBar)findViewById(R.id.progressBarLast);
		textsLayout=(RelativeLayout)findViewById(R.id.rl_texts);
		textsLayout.setVisibility(View.GONE);
		groupNameText=(TextView)headerView.findViewById(R.id.textviewGroupName);
		invitationView=(View)findViewById(R.id.viewforinvitation);
		invitationView.setVisibility(View.GONE);
		memberCountText=(TextView)headerView.findViewById(R.id.textviewHas);
		ownerNameText=(TextView)headerView.findViewById(R.id.textviewOwnerName);
		searchField=(EditText)findViewById(R.id.editText_search_group);
		// With focus and cursor disabled, a tap goes to the field's click listener instead of
		// starting text entry.
		searchField.setCursorVisible(false);
		searchField.setFocusable(false);
		searchField.setFocusableInTouchMode(false);

		joinButton=(Button)headerView.findViewById(R.id.imageViewJoinGroup);
		noThanksButton=(Button)headerView.findViewById(R.id.imageViewNoThanks);
		backButton34=(ImageView)findViewById(R.id.imageView_back);
		backInviteButton=(ImageView)findViewById(R.id.imageView_back_invite);
		inviteImage=(ImageView)headerView.findViewById(R.id.imageViewInvites);

		// Main pull-to-refresh listview
		groupListView=(PullToRefreshListView)findViewById(R.id.myGroupListView);
		// Header and footer are added before setAdapter, the order older ListView versions
		// require.
		groupListView.addHeaderView(headerView);
		footerView=((LayoutInflater) this.getSystemService(Service.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.footer_layout, null, false);
		groupListView.addFooterView(footerView);
		groupAdapter=new GroupListAdapter(GroupsActivity.this, myGroups);
		groupListView.setAdapter(groupAdapter);

		// invitations listview
		invitesListView=(ListView)findViewById(R.id.invitesListView);
		invitesListView.setVisibility(View.GONE);
		// Shares the invites list with InvitesLoadTask, which appends to it.
		invitesAdapter=new GroupInvitesAdapter(GroupsActivity.this, this.invites);
		invitesListView.setAdapter(invitesAdapter);


		invitesHeaderText=(TextView)headerView.findViewById(R.id.textviewAllInvitesheader);
		allInvitesText=(TextView)findViewById(R.id.textviewAllInvites);

		// header invites area
		invitesLayout=(RelativeLayout)headerView.findViewById(R.id.invitesRelativeLayout);
		// Starts hidden; InvitesLoadTask shows it only when an offset-0 page returns invites.
		invitesLayout.setVisibility(View.GONE);

		//My group header area
		allGroupsLayout=(RelativeLayout)headerView.findViewById(R.id.myGroupRelativeLayoutAllList);
		allGroupsLayout.setVisibility(View.VISIBLE);

		homeButton=(ImageView)findViewById(R.id.imageViewHome);
		// Screen width in pixels, given to both the list and its refresh listener.
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		groupListView.setRefreshListener(screenWidth,new GroupsPullToRefreshListener(GroupsActivity.this, screenWidth));

		homeButton.setOnClickListener(new GroupsHomeClickListener(GroupsActivity.this));
		searchField.setOnClickListener(new GroupsSearchCategoryClickListener(GroupsActivity.this));

		//create and execute tasks
		InvitesLoadTask inviteTask=new InvitesLoadTask(GroupsActivity.this, userId, userToken, inviteOffset);
		inviteTask.executeTask();
		GroupListLoadTask groupListTask=new GroupListLoadTask(GroupsActivity.this, userId, userToken, groupListView, groupOffset, allGroupsLayout);
		groupListTask.executeTask();

		searchField.addTextChangedListener(new GroupsSearchTextWatcher(GroupsActivity.this));
		joinButton.setOnClickListener(new GroupsAcceptRequestClickListener(GroupsActivity.this));
		noThanksButton.setOnClickListener(new GroupsRejectRequestClickListener(GroupsActivity.this));

		groupListView.setOnScrollListener(new GroupsPaginationScrollListener(GroupsActivity.this));
		invitesListView.setOnScrollListener(new GroupsLoadMoreScrollListener(GroupsActivity.this));
		invitesHeaderText.setOnClickListener(new GroupsShowPendingClickListener(GroupsActivity.this));
		backButton34.setOnClickListener(new GroupsCloseClickListener(GroupsActivity.this));
		backInviteButton.setOnClickListener(new GroupsShowSearchClickListener(GroupsActivity.this));
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}
	
	public class InvitesLoadTask extends ContextTask{
		
		GroupsActivity activity = GroupsActivity.this;
		Context context;
		String userId="";
		String userToken="";

		int pageOffset=0;
		
		public InvitesLoadTask(Context context, String userId, String userToken, int pageOffset) {
			this.context=context;
			this.userId=userId;
			this.userToken=userToken;

			this.pageOffset=pageOffset;
			// Marks invitesLoading as 1 as soon as the task is built.
			invitesLoading=1;
		}


		@Override
		protected Void doInBackground2(String... arg0) {
			ApiService service=ApiService.getInstance();
			// The response goes to the activity field fetchedInvites, not a task field, so a later
			// invites task overwrites what an earlier one stored.
			fetchedInvites=service.fetchDetailRecords(userId, userToken, pageOffset);
			return null;
		}
		@Override
		protected void onPreExecute() {
			groupsLoading=0;
			// The bottom progress bar appears only for pages after the first.
			if(pageOffset!=0)
			progressBar.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(fetchedInvites!=null && fetchedInvites.size()>0){
				// Only the first invite of the page fills the header image, title, member count
				// and owner; the click listeners set next are built with this task rather than the
				// activity.
				imageLoader.displayImage(fetchedInvites.get(0).groupImage, inviteImage);
				groupNameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(fetchedInvites.get(0).title)));
				memberCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(fetchedInvites.get(0).members)));
				ownerNameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(fetchedInvites.get(0).owner)));
				memberCountText.setOnClickListener(new GroupsOpenGroupClickListener(this));
				ownerNameText.setOnClickListener(new GroupsOpenProfileClickListener(this));
				// Every invite of the page is appended, including the one shown in the header.
				for(int index=0;index<fetchedInvites.size();index++){
					invites.add(fetchedInvites.get(index));
				}
				LinkUtils.loadedPages=0;
				// Both branches notify the adapter; a later page also hides the progress bar.
				if(pageOffset!=0)
				{
					progressBar.setVisibility(View.GONE);
					invitesAdapter.notifyDataSetChanged();
				}else{
					invitesAdapter.notifyDataSetChanged();
				}
				groupNameText.setOnClickListener(new GroupsOpenWallClickListener(this));
				inviteImage.setOnClickListener(new GroupsOpenWallNavListener(this));

				// The header invite block is visible only after an offset-0 page; a later
				// non-empty page hides it.
				if(pageOffset==0){
					invitesLayout.setVisibility(View.VISIBLE);
				}else{
					invitesLayout.setVisibility(View.GONE);
				}
				// The count covers every invite appended so far; for example, 3 from the first
				// page and 5 from the next show See All (8).
				invitesHeaderText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("See All ("+invites.size()+")")));
			}else{
				// An empty or null response leaves the header as it was and sets the flag to 1.
				LinkUtils.loadedPages=1;
			}
			// Hidden on every outcome, empty results included.
			progressBar.setVisibility(View.GONE);
			invitesLoading=0;
		}
	}
	
	public class GroupListLoadTask extends ContextTask{
		
		Context context;
		String userId="";
		String userToken="";
		ListView listView;
		int pageOffset=0;
		List<GroupItem> result;
		RelativeLayout emptyLayout;
		
		public GroupListLoadTask(Context context, String userId, String userToken, ListView listView, int pageOffset, RelativeLayout emptyLayout) {
			this.context=context;
			this.userId=userId;
			this.userToken=userToken;
			this.listView=listView;
			this.pageOffset=pageOffset;
			this.emptyLayout=emptyLayout;
			// Marks groupsLoading as 0 as soon as the task is built.
			groupsLoading=0;
		}


		@Override
		protected Void doInBackground2(String... arg0) {
			ApiService service=ApiService.getInstance();
			result=service.fetchGroupListItems(userId, userToken, pageOffset);
			return null;
		}
		@Override
		protected void onPreExecute() {
			groupsLoading=0;
			footerView.setVisibility(View.VISIBLE);

			// Offset 0 clears myGroups before fetching, so a refresh replaces the list rather than
			// extending it.
			if(pageOffset==0)
			myGroups.clear();
		}
		
		@Override
		protected void onPostExecute(Void fetchedRecords) {
			super.onPostExecute(fetchedRecords);
			if(result!=null && result.size()>0){
				for(int index=0;index<result.size();index++){
					myGroups.add(result.get(index));
				}
				LinkUtils.loadedPages=0;
				// Later pages notify the existing adapter; the first page installs a new adapter
				// over myGroups and stores it in groupAdapter.
				if(pageOffset!=0)
				{
					groupAdapter.notifyDataSetChanged();
				}else{
					groupAdapter=new GroupListAdapter(GroupsActivity.this, myGroups);
					groupListView.setAdapter(groupAdapter);

				}
			}else{
				LinkUtils.loadedPages=1;
			}
			footerView.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			groupsLoading=1;
			// Stops the pull-to-refresh indicator and resets the list's pull state on every
			// outcome, so a refresh that returns nothing still ends.
			CustomProgressBar pb = (CustomProgressBar) findViewById(R.id.pb);
			pb.stopProgress();
			groupListView.reset();
		}
	}
	
	/**
	 * Written by InvitesLoadTask's background step and read in its onPostExecute; every
	 * InvitesLoadTask instance shares this one field.
	 */
	List<GroupInvite> fetchedInvites;
}
