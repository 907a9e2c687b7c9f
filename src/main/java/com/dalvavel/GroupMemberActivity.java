/*
 * Shows a group's name, logo and members, loading the members a page at a time from a group
 * request. onCreate reads the stored user and takes the group id from the launching intent. It
 * then wires the list, its footer and the navigation listeners, and starts a MemberLoadTask for
 * page 0 when both ids are present. The task fetches in doInBackground2, and in onPostExecute
 * appends the returned members to the members list that memberAdapter displays. loadState (0 while
 * a task is pending, 1 when idle) and the static LinkUtils.loadedPages flag (1 after an empty or
 * null page) are the state the task leaves for other code to read.
 */
package com.dalvavel;

import android.app.Service;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.images.loader.ImageLoader;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.auth.UserInfo;
import module.common.api.RequestFactory;
import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.wall2.ContactItem;
import module.wall2.GroupMemberAdapter;
import module.wall2.MemberPendingResult;

public class GroupMemberActivity extends ActivityBase {
	
	ListView memberListView;
	GroupMemberAdapter memberAdapter;
	/**
	 * Backing list shared with memberAdapter; tasks clear it on page 0 and append to it, then
	 * notify the adapter, so this same instance has to stay in place.
	 */
	List<ContactItem> members;
	ImageView backButton33;
	String userId="";
	String userToken="";
	String groupId="";
	/**
	 * Query values forwarded as they stand to MemberLoadTask, which passes them on to the group
	 * request.
	 */
	String queryG="";
	String queryH="";
	String queryI="";
	String queryJ="";
	String queryK="";
	String queryL="";
	String queryM="";
	String queryN="";
	/**
	 * Defaults to true; when the intent carries hidepost, that boolean replaces it and decides
	 * whether the post text and icon are shown.
	 */
	boolean showPostButton=true;
	ImageView groupImage;
	TextView groupNameText,postGroupText;
    LinearLayout headerLayout,infoLayout;
    RelativeLayout container;
	View footerView;
	ImageLoader imageLoader;
	ImageView  postGroupIcon;
	BroadReceiver networkReceiver = null;
	
	String analyticsCode;
    private GoogleAnalytics analytics;
    private Tracker tracker;
	
	/**
	 * Page index given to each MemberLoadTask; 0 is the first page, which empties the list before
	 * loading.
	 */
	int pageNumber=0;
	/**
	 * 0 from the moment a MemberLoadTask is constructed until its results are applied, then 1;
	 * public so code outside this class can read it.
	 */
	public int loadState=1;
	int loadingFlag=0;

	private EasyTracker easyTracker = null;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_group_wall);
		
		analyticsCode = this.getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "GROUPMEMBER Screen");
		easyTracker = EasyTracker.getInstance(this);

		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
		infoLayout = (LinearLayout) findViewById(R.id.ll_info);
		errorLayout.setVisibility(View.GONE);
		networkReceiver = new BroadReceiver(errorLayout);
		connectivityFilter = new IntentFilter();
		connectivityFilter .addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, connectivityFilter);
		imageLoader = new ImageLoader(this);
		notificationIcon.setImageResource(R.drawable.noti);
		notificationText.setTextColor(getResources().getColor(R.color.gray_text));
		homeText.setTextColor(getResources().getColor(R.color.gray_text));
		homeIcon.setImageResource(R.drawable.home1);
		messageText.setTextColor(getResources().getColor(R.color.gray_text));
		messageIcon.setImageResource(R.drawable.msg_new);
		topLayout.setVisibility(View.GONE);
		
		members=new ArrayList<ContactItem>();
		UserDatabase databaseServices = UserDatabase.getInstance(getApplicationContext());
		databaseServices.open();
		UserInfo userInfo11 = null;
		userInfo11 = databaseServices.getUser();
		userId=userInfo11.userId;
		// The stored userType is what goes out as the token argument to both the adapter and the
		// request.
		userToken=userInfo11.userType;
		databaseServices.close();
		userInfo11=null;
		// Null when the intent lacks the extra; the load at the end of onCreate is then skipped.
		groupId=getIntent().getStringExtra("groupid");

		// Read only when present, so the field default of true applies otherwise.
		if(getIntent().hasExtra("hidepost")){
			showPostButton=getIntent().getBooleanExtra("hidepost",true);
		}
		footerView=((LayoutInflater) this.getSystemService(Service.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.footer_layout, null, false);
		backButton33=(ImageView)findViewById(R.id.imageViewBack);
		memberListView=(ListView)findViewById(R.id.listView_group_member);
		// The footer is added before setAdapter because older ListView versions accept footers
		// only before an adapter is set.
		memberListView.addFooterView(footerView);
		memberAdapter = new GroupMemberAdapter(GroupMemberActivity.this, members, groupId,userId,userToken);
		memberListView.setAdapter(memberAdapter);

		container=(RelativeLayout)findViewById(R.id.conatiner);
		postGroupText=(TextView)findViewById(R.id.textView_post_group);
		postGroupIcon=(ImageView)findViewById(R.id.imageView1_group);
		if(showPostButton)
		{
			postGroupText.setVisibility(View.VISIBLE);
			postGroupIcon.setVisibility(View.VISIBLE);
		}else{
			postGroupText.setVisibility(View.GONE);
			postGroupIcon.setVisibility(View.GONE);
		}
		groupNameText=(TextView)findViewById(R.id.textView_groupName);
		container.setBackgroundColor(getResources().getColor(R.color.white));

		groupImage=(ImageView)findViewById(R.id.image_group_image);
		headerLayout=(LinearLayout)findViewById(R.id.rl_groupheader);
		// Fetches the bottom bar views by id again and applies the same inactive icons and grey
		// text as above.
		homeText = (TextView) findViewById(R.id.textView_home);
		notificationText = (TextView) findViewById(R.id.textView_notification);
		messageText = (TextView) findViewById(R.id.textView_message);

		homeIcon = (ImageView) findViewById(R.id.imageViewhome);
		notificationIcon = (ImageView) findViewById(R.id.imageViewnotification);
		messageIcon = (ImageView) findViewById(R.id.imageViewmessages);
		notificationIcon.setImageResource(R.drawable.noti);
		notificationText.setTextColor(getResources().getColor(R.color.gray_text));
		homeText.setTextColor(getResources().getColor(R.color.gray_text));
		homeIcon.setImageResource(R.drawable.home1);
		messageText.setTextColor(getResources().getColor(R.color.gray_text));
		messageIcon.setImageResource(R.drawable.msg_new);
	

		homeLayout = (LinearLayout) findViewById(R.id.ll_home);
		messagesLayout = (LinearLayout) findViewById(R.id.ll_messages);
		notificationLayout = (LinearLayout) findViewById(R.id.ll_notification);
		messagesBadgeLayout = (RelativeLayout) findViewById(R.id.ll_messages1);
		notificationBadgeLayout = (RelativeLayout) findViewById(R.id.ll_notification1);
		homeBadgeLayout = (RelativeLayout) findViewById(R.id.ll_home1);
		homeCountText = (TextView) findViewById(R.id.tv_home_count);
		notificationCountText = (TextView) findViewById(R.id.tv_noti_count);
		messageCountText = (TextView) findViewById(R.id.tv_msg_count);

		// Reset before the first load; the task sets it to 1 when a page has no members or the
		// response is null, and back to 0 when members arrive.
		LinkUtils.loadedPages=0;
		homeLayout.setOnClickListener(new GroupMemberHomeClickListener(GroupMemberActivity.this));
		homeBadgeLayout.setOnClickListener(new GroupMemberHomeNavListener(GroupMemberActivity.this));
		notificationLayout.setOnClickListener(new GroupMemberNotificationsClickListener(GroupMemberActivity.this));
		notificationBadgeLayout.setOnClickListener(new GroupMemberClearNotificationsClickListener(GroupMemberActivity.this));
		messagesLayout.setOnClickListener(new GroupMemberMessageClickListener(GroupMemberActivity.this));
		messagesBadgeLayout.setOnClickListener(new GroupMemberSendMessageClickListener(GroupMemberActivity.this));

		postGroupText.setOnClickListener(new GroupMemberPostWallClickListener(GroupMemberActivity.this));
		postGroupIcon.setOnClickListener(new GroupMemberPostWallNavListener(GroupMemberActivity.this));
				
		// Without both a group id and a user id no request is made, the list stays empty and
		// loadState stays 1.
		if(groupId!=null && groupId.length()>0 && userId!=null && userId.length()>0){
		pageNumber=0;
		memberTask = new MemberLoadTask(GroupMemberActivity.this, userId, userToken, groupId, queryG, queryH, queryI, queryJ, queryK, queryL, queryM, queryN, memberListView, pageNumber);
		memberTask.executeTask();
		}
		
		backButton33.setOnClickListener(new GroupMemberCloseClickListener(GroupMemberActivity.this));
		memberListView.setOnScrollListener(new GroupMemberScrollListener(GroupMemberActivity.this));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}
	/**
	 * Holds the page-0 task started in onCreate.
	 */
	MemberLoadTask memberTask;

	/**
	 * Each instance loads one page; the constructor sets loadState to 0, so the activity reads as
	 * busy from creation, not only from onPreExecute.
	 */
	public class MemberLoadTask extends ContextTask{
		MemberPendingResult result;
		Context context;
		String userId="";
		String userToken="";
		String groupId="";
		String queryG="";
		String queryH="";
		String queryI="";
		String queryJ="";
		/**
		 * This default is overwritten by the constructor argument, so the request gets the
		 * caller's value.
		 */
		String queryK="yes";
		String queryL="";
		String queryN="";
		String queryM;
		ListView listView;
		int pageNumber=0;
		
		public MemberLoadTask(Context context, String userId, String userToken, String groupId, String queryG, String queryH, String queryI,
				String queryJ, String queryK,String queryL, String queryM, String queryN,ListView listView,int pageNumber) {
			this.context=context;
			this.userId=userId;
			this.userToken=userToken;
			this.groupId=groupId;
			this.queryG=queryG;
			this.queryH=queryH;
			this.queryI=queryI;
			this.queryJ=queryJ;
			this.queryK=queryK;
			this.queryL=queryL;
			this.queryN=queryN;
			this.queryM=queryM;
			
			this.listView=listView;
			this.pageNumber=pageNumber;
			loadState=0;
		}


		@Override
		protected Void doInBackground2(String... arg0) {
			RequestFactory factory = RequestFactory.getInstance();
			// Only stores the response in result; all list and view changes wait for
			// onPostExecute.
			result = factory.createGroupStartRequest(userId, userToken, groupId, queryG, queryH, queryI, queryJ, queryK, queryL, queryM, queryN, pageNumber);
			return null;
		}
		@Override
		protected void onPreExecute() {
			loadState=0;
			// Page 0 empties members before fetching so a reload does not add to the old rows;
			// every page shows the footer as a loading row.
			if (pageNumber == 0) {
				members.clear();
				footerView.setVisibility(View.VISIBLE);
			} else {
				footerView.setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The Void parameter shadows the result field, so the response is reached as
			// this.result.
			if(this.result!=null){
				// The title has special characters decoded first and is then rendered as HTML.
				if(this.result.title!=null && this.result.title.length()>0){
					groupNameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(this.result.title)));
				}
				// The header is shown for any non-null response, even one without a title or logo.
				headerLayout.setVisibility(View.VISIBLE);
				if(this.result.logo!=null && this.result.logo.length()>0){
					imageLoader.displayImage(this.result.logo,groupImage);
				}
				// Members are appended in response order; for example, 20 on page 0 and then 20 on
				// page 1 leave 40 rows.
				if(this.result.members!=null && this.result.members.size()>0){
					for(int index=0;index<this.result.members.size();index++){
						members.add(this.result.members.get(index));
					}
					LinkUtils.loadedPages=0;
					memberAdapter.notifyDataSetChanged();
					if (pageNumber != 0) {
						footerView.setVisibility(View.GONE);
					}
				}else{
					// An empty page or a null response leaves the flag at 1.
					LinkUtils.loadedPages=1;
				}
			}else{
				LinkUtils.loadedPages=1;
			}
			// The footer is hidden on every outcome, including the empty and null cases.
			footerView.setVisibility(View.GONE);
			// Set back to 1 only after the list and header are updated.
			loadState=1;
		}
	}


}
