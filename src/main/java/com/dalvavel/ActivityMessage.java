/*
 * Shows the message list of the user stored in UserDatabase in a pull-to-refresh list, with a
 * header holding up to two invitation profiles and a search box that filters messages. Two inner
 * tasks feed it: MessageListTask fetches messages using the shared pageOffset and searchQuery
 * fields and fills messages, while ProfileHeaderTask fetches a page of profiles into the shared
 * messagesResult and profiles fields and binds the first two into the header. Refresh, search
 * edits, activity results and scrolling to the bottom all work the same way: they reset
 * pageOffset, clear messages and start a new task. The loadState, hasMorePages, refreshFlag and
 * LinkUtils.loadedPages flags decide when further pages may load.
 */
package com.dalvavel;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.a.ab;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnClosedListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenListener;

import java.util.ArrayList;
import java.util.List;

import module.common.config.LinkUtils;
import module.common.task.ContextTask;
import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.connect.InvitationAdapter;
import module.database.UserDatabase;
import module.message.InviteData;
import module.message.Message;
import module.message.MessageListAdapter;
import module.message.MessageListPage;
import module.pulldowntorefresh.CustomProgressBar;
import module.pulldowntorefresh.PullToRefreshListView;
import module.pulldowntorefresh.PullToRefreshListView.RefreshListener;

/**
 * Extends ActivityBase and reuses its inherited views, such as searchEdit, wrapperLayout, the tab
 * and badge layouts, slidingMenu and backImage, rewiring them for the message screen.
 */
public class ActivityMessage extends ActivityBase {

  View headerView;
  View footerView;
  InvitationAdapter messageAdapter;
  MessageListAdapter listAdapter;
  ListView searchListView;
  LinearLayout sendLayout, sendLayout1;
  TextView sendText, sendText1;
  TextView acceptText, acceptText1;
  TextView inviteText;
  RelativeLayout allButtonLayout, allButtonLayout1;

  String analyticsCode;
  private GoogleAnalytics analytics;
  private Tracker tracker;
  PullToRefreshListView pullToRefreshList;
  UserDatabase database;
  String userId;
  String userType;
  /**
   * Row offset sent with each message request. MessageListTask reads it on its background thread
   * when it runs, not when it is built, so every caller sets it before calling execute.
   */
  int pageOffset = 0;
  /**
   * Profile page last requested by the search list; the search scroll handler sets it to
   * totalItemCount / 25 when paging.
   */
  int pageNumber = 0;

  /**
   * Set to 1 while a load started by a pull refresh is pending; MessageListTask sets it back to 0
   * when it finishes.
   */
  int refreshFlag = 0;
  RefreshListener pullRefreshListener;
  /**
   * 1 when no message load is pending. MessageListTask sets it to 0 in its constructor and in
   * onPreExecute, and back to 1 in onPostExecute. Both scroll handlers require 1 before they page.
   */
  public int loadState = 1;
  /**
   * Gate for message paging: 1 lets the bottom-of-list handler install the append listener, 0
   * stops it. Only the search watcher changes it.
   */
  public int hasMorePages = 1;
  LayoutInflater inflater;
  RelativeLayout blankView;
  RelativeLayout searchLayout2, profileLayout1, profileLayout2, listHeaderLayout;
  List<Message> messages;
  /**
   * Last profile page fetched, holding InviteData items and a position count. ProfileHeaderTask
   * writes it on its background thread and reads it in its onPostExecute.
   */
  MessageListPage messagesResult;
  /**
   * Profiles shown in the header rows and the search list. A mode 0 load replaces this list object
   * with the fetched one; other modes append to it.
   */
  List<InviteData> profiles;
  ProgressBar loadingBar;
  ProfileHeaderTask profileTask;
  MessageListTask messageTask;
  RelativeLayout searchHeader, messageLayout;
  ImageView backButton18;
  TextView totalCountText, viewAllText;
  RelativeLayout headerLayout;
  private EasyTracker easyTracker = null;
  /**
   * Text sent URL-encoded with every message request; an empty string means no filter. The watcher
   * compares the new text with it to tell a changed query from a repeat.
   */
  String searchQuery = "";
  /**
   * Set by the sliding menu listeners: opening sets searchOpened, closing sets searchClosed, and
   * each clears the other.
   */
  boolean searchOpened = false, searchClosed = false;

  /**
   * True when the list has no child views or its first visible child sits flush with the top edge.
   * A list scrolled so its first child starts at -40 pixels gives false.
   */
  final boolean isListAtTop() {
    return (pullToRefreshList.getChildCount() == 0)
        || (pullToRefreshList.getChildAt(0).getTop() == 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.e("Result", "Rsult");
    switch (requestCode) {
      case 0: {
        pageOffset = 0;

        messages.clear();
        listAdapter.notifyDataSetChanged();
        messageTask = new MessageListTask(this, userId, userType, 0);
        messageTask.execute();
        switch (resultCode) {
          case RESULT_OK: {
            Log.e("Result", "ok");
            pageOffset = 0;
            messages.clear();
            listAdapter.notifyDataSetChanged();
            messageTask = new MessageListTask(this, userId, userType, 0);
            messageTask.execute();
          }
        }
        break;
      }

      case 1: {
        switch (resultCode) {
          case RESULT_OK: {
            pageOffset = 0;
            messages.clear();
            listAdapter.notifyDataSetChanged();
            messageTask = new MessageListTask(this, userId, userType, 0);
            messageTask.execute();

            break;
          }
        }
        break;
      }

      case 3: {
        switch (resultCode) {
          case RESULT_OK: {

            pageOffset = 0;
            messages.clear();
            listAdapter.notifyDataSetChanged();
            messageTask = new MessageListTask(this, userId, userType, 0);
            messageTask.execute();
          }
        }
        break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    if (searchListView.getVisibility() == View.VISIBLE) {
      profileLayout1.setVisibility(View.VISIBLE);
      if (profiles.size() > 1) {
        profileLayout2.setVisibility(View.VISIBLE);
      }
      pullToRefreshList.setVisibility(View.VISIBLE);
      listHeaderLayout.setVisibility(View.GONE);
      messageLayout.setVisibility(View.VISIBLE);
      searchListView.setVisibility(View.GONE);
    }
    else {
      super.onBackPressed();

    }
  }

  @SuppressLint("NewApi") @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    analyticsCode = getResources().getString(R.string.Analyticalcode);
    analytics = GoogleAnalytics.getInstance(this);
    tracker = analytics.getTracker(analyticsCode);
    // Attaches a screen label to hits later sent through this tracker.
    tracker.set("&cd", "SEARCHMESSAGE Screen");

    easyTracker = EasyTracker.getInstance(ActivityMessage.this);

    inflater = getLayoutInflater();
    // The search layout is inflated without a parent and added to the wrapper layout, so the views
    // looked up by id below can come from it.
    searchLayout2 = (RelativeLayout) inflater.inflate(R.layout.screen_search_message, null);
    wrapperLayout.addView(searchLayout2);

    // Makes the shared search field an editable box. Its click listener is removed, so a tap only
    // focuses the field for typing.
    searchEdit.setHint("Search Messages");
    searchEdit.setCursorVisible(true);
    searchEdit.setFocusable(true);
    searchEdit.setFocusableInTouchMode(true);
    searchEdit.setOnClickListener(null);
    blankView = (RelativeLayout) findViewById(R.id.blankview);

    // When the screen is opened from view all, a blank cover stays visible until ProfileHeaderTask
    // switches to the full list and hides it.
    if (getIntent().hasExtra("CLICK_VIEW_ALL")) {
      blankView.setVisibility(View.VISIBLE);
    }

    postText.setText("New");

    footerContainer.setVisibility(View.VISIBLE);

    // These shared counters restart for this screen. With loadedPages at 0 the search list may
    // page profiles again.
    LinkUtils.pendingCount = 0;
    LinkUtils.unreadCount = 0;
    LinkUtils.loadedPages = 0;

    if (this.getIntent().hasExtra("user_id")) {
      userId = this.getIntent().getStringExtra("user_id");
    }
    if (this.getIntent().hasExtra("user_type")) {
      userType = this.getIntent().getStringExtra("user_type");
    }

    messages = new ArrayList<Message>();
    profiles = new ArrayList<InviteData>();

    database = UserDatabase.getInstance(this);
    // The database is opened only around the two user reads and closed right after them.
    database.open();

    // The stored user's id and type replace any user_id or user_type from the intent, so every
    // request below uses the stored user.
    userId = database.getUser().userId;
    userType = database.getUser().userType;

    database.close();

    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    footerView = inflater.inflate(R.layout.footer_layout, null, false);

    headerView = (LinearLayout) getLayoutInflater().inflate(R.layout.header_message_list, null);

    allButtonLayout = (RelativeLayout) headerView.findViewById(R.id.rl_all_button);
    allButtonLayout1 = (RelativeLayout) headerView.findViewById(R.id.rl_all_button_1);
    acceptText = (TextView) headerView.findViewById(R.id.text_accept);
    acceptText1 = (TextView) headerView.findViewById(R.id.text_accept_1);

    notificationIcon.setImageResource(R.drawable.noti);
    notificationText.setTextColor(getResources().getColor(R.color.gray_text));

    messageText.setTextColor(getResources().getColor(R.color.bluedark));
    messageIcon.setImageResource(R.drawable.msg_blue);

    homeText.setTextColor(getResources().getColor(R.color.gray_text));
    homeIcon.setImageResource(R.drawable.home1);

    searchListView = (ListView) findViewById(R.id.listView12);

    pullToRefreshList = (PullToRefreshListView) findViewById(R.id.listViewmessage123);
    // The header and footer are attached before setAdapter below. The header holds the profile
    // rows, and the footer shows while a message load runs.
    pullToRefreshList.addHeaderView(headerView);
    pullToRefreshList.addFooterView(footerView);
    listHeaderLayout = (RelativeLayout) findViewById(R.id.header1);
    headerLayout = (RelativeLayout) headerView.findViewById(R.id.header);
    // The header block and both profile rows stay hidden until ProfileHeaderTask has profiles to
    // show.
    headerLayout.setVisibility(View.GONE);
    loadingBar = (ProgressBar) findViewById(R.id.progressBarLast1);
    profileLayout1 = (RelativeLayout) headerView.findViewById(R.id.R12);
    profileLayout1.setVisibility(View.GONE);
    profileLayout2 = (RelativeLayout) headerView.findViewById(R.id.R13);
    profileLayout2.setVisibility(View.GONE);

    viewAllText = (TextView) headerView.findViewById(R.id.textViewviewall);
    totalCountText = (TextView) headerView.findViewById(R.id.imageViewtot);
    searchHeader = (RelativeLayout) findViewById(R.id.header);
    messageLayout = (RelativeLayout) findViewById(R.id.message123);
    backButton18 = (ImageView) findViewById(R.id.imageView_back_invite2);
    inviteText = (TextView) findViewById(R.id.textviewInvites2);

    // This screen shows the back arrow in place of the menu icon; the arrow's listener finishes
    // the activity.
    menuIcon.setVisibility(View.INVISIBLE);
    backImage.setVisibility(View.VISIBLE);

    sendLayout = (LinearLayout) findViewById(R.id.ll_send);
    sendLayout1 = (LinearLayout) findViewById(R.id.ll_send_1);
    sendText = (TextView) findViewById(R.id.text_send_message);
    sendText1 = (TextView) findViewById(R.id.text_send_message_1);

    // Only the badge is disabled. The messages tab area still gets the scroll-and-refresh listener
    // below.
    messagesBadgeLayout.setEnabled(false);

    backImage.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View arg0) {
        finish();
      }
    });

    // Home and notifications open their screen and finish this one, so going back from there does
    // not return here.
    homeLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View arg0) {
        Intent intent = new Intent(ActivityMessage.this, ActivityHome.class);
        startActivity(intent);
        finish();
      }
    });

    homeBadgeLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View arg0) {
        Intent intent = new Intent(ActivityMessage.this, ActivityHome.class);
        startActivity(intent);
        finish();
      }
    });

    notificationBadgeLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {

        Intent intent = new Intent(ActivityMessage.this, ActivityNotificationList.class);
        startActivity(intent);
        finish();

      }
    });

    // Tapping the messages tab scrolls up: to position 0 if the list is already at the top,
    // otherwise to position 1. After 200 ms, if the list has reached the top, the pull refresh
    // indicator is shown.
    messagesLayout.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View v) {

            if (isListAtTop()) {
              pullToRefreshList.setSelection(0);
              pullToRefreshList.smoothScrollToPosition(0);
            }
            else {
              pullToRefreshList.setSelection(1);
              pullToRefreshList.smoothScrollToPosition(1);
            }

            pullToRefreshList.postDelayed(new Runnable() {
              @Override
              public void run() {
                if (isListAtTop()) {
                  pullToRefreshList.showRefresh();
                }
              }
            }, 200);
          }

        });

    // Opening the side menu hides the keyboard from the search field.
    slidingMenu.setOnOpenListener(new OnOpenListener() {

          @Override
          public void onOpen() {

            searchClosed = false;
            searchOpened = true;

            LinkUtils.hideKeyboard(searchEdit, ActivityMessage.this);

          }
        });

    // Closing the menu makes the search field focusable and editable again.
    slidingMenu.setOnClosedListener(new OnClosedListener() {

      @Override
      public void onClosed() {
        searchClosed = true;
        searchOpened = false;

        searchEdit.setCursorVisible(true);
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
      }
    });

    // The screen width goes to the pull refresh setup. The paging listener below reuses it when it
    // puts the pull listener back.
    int widthPixels = getResources().getDisplayMetrics().widthPixels;

    Log.e("ALL DATA SIZE IS : ", (messages.size() + ""));

    // The adapter gets the messages list along with the tab views, the counter and the task from
    // ActivityBase. Every change to messages in this class is followed by notifyDataSetChanged.
    listAdapter =
        new MessageListAdapter(ActivityMessage.this, messages, messagesLayout,
            messagesBadgeLayout, messageCountText, pendingTask);
    pullToRefreshList.setAdapter(listAdapter);

    // Registered here and unregistered in onDestroy. readReceiver is set by a field initializer,
    // so it already exists when onCreate runs.
    LocalBroadcastManager.getInstance(ActivityMessage.this).registerReceiver(readReceiver,
        new IntentFilter("app_read_msg"));

    // Both first loads use offset 0 and mode 0, since pageNumber is still 0, so messages and the
    // header profiles start from the first page.
    messageTask = new MessageListTask(ActivityMessage.this, userId, userType, 0);
    messageTask.execute();

    profileTask = new ProfileHeaderTask(ActivityMessage.this, userId, userType, pageNumber);
    profileTask.execute();

    // The listener is kept in pullRefreshListener so the paging listener can put it back after its
    // single use.
    pullToRefreshList.setRefreshListener(widthPixels, pullRefreshListener = new RefreshListener() {
      @Override
      public void onRefreshStart() {

        // A pull refresh empties both lists, restarts paging at offset 0 and reloads both.
        // refreshFlag tells the MessageListTask that it follows a refresh, and that task clears
        // the flag when it finishes.
        profiles.clear();
        messages.clear();
        listAdapter.notifyDataSetChanged();
        pageOffset = 0;

        profileTask = new ProfileHeaderTask(ActivityMessage.this, userId, userType, 0);
        profileTask.execute();
        refreshFlag = 1;
        messageTask = new MessageListTask(ActivityMessage.this, userId, userType, 0);
        messageTask.execute();
        loadingBar.setVisibility(View.VISIBLE);
      }

      // Mirrors the pull distance on the progress bar with id pb; onRefreshEnd sets it back to 0.
      @Override
      public void onPullProgress(int progress) {
        ((CustomProgressBar) findViewById(R.id.pb)).setProgress(progress);
      }

      @Override
      public void onPullCancel() {
      }

      @Override
      public void onRefreshEnd() {
        ((CustomProgressBar) findViewById(R.id.pb)).setProgress(0);
      }
    });

    searchEdit.addTextChangedListener(new TextWatcher() {

      @Override
      public void afterTextChanged(Editable edit) {

        pageOffset = 0;
        String query = edit.toString();

        if (!searchQuery.equals(query)) {
          messages.clear();
          listAdapter.notifyDataSetChanged();
          profiles.clear();
          hasMorePages = 1;
          searchQuery = query;
        }
        else {
          searchListView.setVisibility(View.GONE);
          messageLayout.setVisibility(View.VISIBLE);
          listHeaderLayout.setVisibility(View.GONE);
          footerView.setVisibility(View.GONE);
          hasMorePages = 0;
        }

        // The previous load, if any, is cancelled before a new one starts; messageTask then refers
        // to the new load.
        if (messageTask != null) {
          messageTask.cancel(true);
        }
        // A non-empty query loads only matching messages and hides both profile rows. An empty
        // query restores the normal screen: paging restarts from offset 0 and profile page 0, and
        // both messages and profiles reload.
        if (query.length() != 0 && query != null) {
          messageTask = new MessageListTask(ActivityMessage.this, userId, userType, 0);
          messageTask.execute();
          searchQuery = query;
          profileLayout1.setVisibility(View.GONE);
          profileLayout2.setVisibility(View.GONE);
        }
        else {
          pageOffset = 0;
          pageNumber = 0;
          hasMorePages = 1;

          searchQuery = query;

          messageTask = new MessageListTask(ActivityMessage.this, userId, userType, 0);
          messageTask.execute();
          profileTask = new ProfileHeaderTask(ActivityMessage.this, userId, userType, 0);
          profileTask.execute();
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }
    });

    // "View all" shows every invitation in the search list; the back arrow returns to the messages.
    viewAllText.setOnClickListener(new MessageListClickListener(this));

    // Tapping the first row hides it, shows the second when at least two profiles exist, and
    // returns to the message list.
    profileLayout1.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        profileLayout1.setVisibility(View.GONE);
        if (profiles.size() >= 2) profileLayout2.setVisibility(View.VISIBLE);

        searchListView.setVisibility(View.GONE);
        pullToRefreshList.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.VISIBLE);
      }
    });

    // Tapping the second row swaps back: the first row shows and the second hides.
    profileLayout2.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        searchListView.setVisibility(View.GONE);
        pullToRefreshList.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.VISIBLE);
        profileLayout1.setVisibility(View.VISIBLE);
        profileLayout2.setVisibility(View.GONE);
      }
    });

    // Both new-post controls open the compose screen and finish this one.
    postText.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        Intent intent = new Intent(ActivityMessage.this, MessageActivity.class);
        startActivity(intent);
        finish();
      }
    });

    postImage.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        Intent intent = new Intent(ActivityMessage.this, MessageActivity.class);
        startActivity(intent);
        finish();
      }
    });

    // Does what back does while searching: restores the header rows and the message list, and
    // hides the search list.
    backButton18.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        profileLayout1.setVisibility(View.VISIBLE);

        if (profiles.size() > 1) profileLayout2.setVisibility(View.VISIBLE);
        pullToRefreshList.setVisibility(View.VISIBLE);
        listHeaderLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        searchListView.setVisibility(View.GONE);
      }
    });

    // Unlike the back arrow, this shows the second row whatever the profile count.
    inviteText.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        profileLayout1.setVisibility(View.VISIBLE);
        profileLayout2.setVisibility(View.VISIBLE);
        pullToRefreshList.setVisibility(View.VISIBLE);
        listHeaderLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        searchListView.setVisibility(View.GONE);
      }
    });

    pullToRefreshList.setOnScrollListener(new OnScrollListener() {

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {

      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {

        // Equals totalItemCount when the last row, counting header and footer views, is on screen.
        // For example, firstVisibleItem 20 and visibleItemCount 7 reach a totalItemCount of 27.
        int lastInScreen = firstVisibleItem + visibleItemCount;

        if ((lastInScreen == totalItemCount) && loadState == 1) {

          // Pages come in blocks of 25; a full last block of messages (the header and footer
          // rows not counted) means more may follow
          if (messages.size() > 0 && messages.size() % 25 == 0 && hasMorePages == 1) {
            // The offset is the number of loaded rows, so 25 loaded rows ask for offset 25 next,
            // however often this fires. This handler only installs the refresh listener below.
            // The appending load (mode 1) runs when that listener fires, once: the pull refresh
            // listener takes its place again.
            pageOffset = messages.size();

            RefreshListener listener1 = new RefreshListener() {

              @Override
              public void onRefreshStart() {

                // Mode 1 keeps the existing messages and appends. The task reads pageOffset,
                // already set to messages.size(), when it runs.
                MessageListTask messageTask =
                    new MessageListTask(ActivityMessage.this, userId, userType, 1);
                messageTask.execute();
                pullToRefreshList.setRefreshListener(widthPixels, pullRefreshListener);
                loadingBar.setVisibility(View.VISIBLE);

              }

              @Override
              public void onPullProgress(int progress) {
                ((CustomProgressBar) findViewById(R.id.pb)).setProgress(progress);
              }

              @Override
              public void onPullCancel() {
              }

              @Override
              public void onRefreshEnd() {
                ((CustomProgressBar) findViewById(R.id.pb)).setProgress(0);
              }
            };

            pullToRefreshList.setRefreshListener(1, listener1);

          }
        }
      }
    });

    // Paging in the search list loads the next page of profiles rather than more messages: its
    // number goes out as the mode, and any mode but 0 appends. It uses the same 25-per-block rule
    // and loadState guard, waits until the last profile load has ended, and stops once an empty
    // page sets LinkUtils.loadedPages to 1.
    searchListView.setOnScrollListener(new OnScrollListener() {

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {

      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {

        int lastInScreen = firstVisibleItem + visibleItemCount;

        // The search list pages only while no message load is pending and once the previous
        // ProfileHeaderTask has finished, so pageNumber cannot advance twice for one page.
        if ((lastInScreen == totalItemCount) && loadState == 1
            && profileTask.getStatus() == ContextTask.TaskStatus.FINISHED) {

          if (totalItemCount % 25 == 0 && LinkUtils.loadedPages == 0) {
            // With 50 rows, 50 % 25 is 0 and pageNumber becomes 2. With 40 rows nothing loads.
            pageNumber = totalItemCount / 25;

            profileTask = new ProfileHeaderTask(ActivityMessage.this, userId, userType, pageNumber);
            profileTask.execute();

          }
        }
      }
    });

  }

  /**
   * Created when the activity object is constructed, before onCreate registers it.
   */
  private BroadcastReceiver readReceiver = new MessageBroadcastReceiver(ActivityMessage.this);

  @Override
  protected void onDestroy() {
    // Unregisters the receiver registered in onCreate before the activity is torn down.
    LocalBroadcastManager.getInstance(ActivityMessage.this).unregisterReceiver(readReceiver);
    super.onDestroy();
  }

  /**
   * Fetches one page of profiles and binds the header. Mode 0 means the first page: it replaces
   * profiles and fills both header rows. Any other mode is the page number to append, used by the
   * search list, and it refreshes the invitation adapter instead. The result passes from the
   * background step to the UI step through the activity's messagesResult field.
   */
  public class ProfileHeaderTask extends ContextTask {

    String userId;
    String userType;
    int mode;
    Context context;
    ActivityMessage activity = ActivityMessage.this;

    public ProfileHeaderTask(Context context, String userId, String userType, int mode) {
      this.context = context;
      this.userId = userId;
      this.userType = userType;
      this.mode = mode;
    }

    @Override
    protected Void doInBackground2(String... arg0) {

      RequestFactory requestFactory = RequestFactory.getInstance();
      // The mode is sent as the request's page argument, so 0 asks for the first page and the
      // search list's pageNumber asks for later ones.
      messagesResult = requestFactory.createUserListRequest(userId, userType, mode);

      return null;
    }

    @Override
    protected void onPreExecute() {

      // Only paged loads show the loading bar; a first-page load runs without it.
      if (mode != 0) loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);

      // A null or empty page sets LinkUtils.loadedPages to 1, which stops the search list's
      // paging until a page of profiles or "view all" sets it back to 0. Message paging goes on.
      if (messagesResult.items == null || messagesResult.items.size() <= 0) {
        LinkUtils.loadedPages = 1;
        loadingBar.setVisibility(View.GONE);
      }
      else {

        if (messagesResult.items != null && messagesResult.items.size() > 0) {

          // Mode 0 makes profiles refer to the fetched list itself, so later search-list pages are
          // appended to that same list.
          if (mode == 0) {
            profiles = messagesResult.items;
          }
          else {
            profiles.addAll(messagesResult.items);
          }

        }

        if (profiles == null || profiles.size() <= 0) {
          if (messages != null && messages.size() > 0) loadingBar.setVisibility(View.GONE);
          else {
            searchHeader.setVisibility(View.GONE);
            searchListView.setVisibility(View.GONE);
            profileLayout1.setVisibility(View.GONE);
            profileLayout2.setVisibility(View.GONE);
          }
          LinkUtils.loadedPages = 1;
        }
        else {

          if (profiles.size() >= 1) {
            profileLayout1.setVisibility(View.VISIBLE);
            viewAllText.setVisibility(View.VISIBLE);
            totalCountText.setVisibility(View.VISIBLE);
            // The position count is shown in brackets, so a position of 7 reads (7).
            totalCountText.setText(LinkUtils
                .fromHtmlSafe(LinkUtils.decodeSpecialChars(String.valueOf("("
                    + messagesResult.position + ")"))));
            headerLayout.setVisibility(View.VISIBLE);
          }
          else {
            viewAllText.setVisibility(View.GONE);
            totalCountText.setVisibility(View.GONE);
          }

          // Only the first page binds the two header rows, from profiles 0 and 1. The search list
          // is hidden again so the header shows.
          if (mode == 0) {

            searchListView.setVisibility(View.GONE);

            ImageView imageViewProfile1 =
                (ImageView) headerView.findViewById(R.id.imageViewpro);
            TextView textViewName1 = (TextView) headerView.findViewById(R.id.textViewname);
            RelativeLayout relativeLayout1 =
                (RelativeLayout) headerView.findViewById(R.id.r1);
            RelativeLayout relativeLayout2 =
                (RelativeLayout) headerView.findViewById(R.id.r2);
            ImageView imageViewLogo1 = (ImageView) headerView.findViewById(R.id.imageViewbronzhover);
            ImageView imageViewLogo3 = (ImageView) headerView.findViewById(R.id.imageViewgold);
            ImageView imageViewLogo2 = (ImageView) headerView.findViewById(R.id.imageViewbronz);
            ImageView imageViewLogo4 = (ImageView) headerView.findViewById(R.id.imageViewlogo);
            TextView textViewdescr1 = (TextView) headerView.findViewById(R.id.textViewdescrr);
            TextView textViewSports1 = (TextView) headerView.findViewById(R.id.textViewsport);
            TextView textViewJobTitle1 = (TextView) headerView.findViewById(R.id.textViewjobtitle);

            // Captured as final, so each listener below acts on the profile bound at this time,
            // even after profiles is replaced.
            final InviteData profile1 = profiles.get(0);

            imageViewProfile1.setOnClickListener(new OnClickListener() {

              @Override
              public void onClick(View arg0) {
                Intent shortProfileIntent =
                    new Intent(ActivityMessage.this, ActivityOtherProfile.class);
                // ActivityOtherProfile receives the profile's persId under the extra id. The photo
                // and the name open the same screen.
                shortProfileIntent.putExtra("id", profile1.persId);
                Log.e("conn", profile1.persId);
                startActivity(shortProfileIntent);
              }
            });

            textViewName1.setOnClickListener(new OnClickListener() {

              @Override
              public void onClick(View v) {
                Intent shortProfileIntent =
                    new Intent(ActivityMessage.this, ActivityOtherProfile.class);
                shortProfileIntent.putExtra("id", profile1.persId);
                Log.e("conn", profile1.persId);
                startActivity(shortProfileIntent);
              }
            });

            sendLayout.setOnClickListener(new OnClickListener() {

              @Override
              public void onClick(View v) {
                Intent shortProfileIntent =
                    new Intent(ActivityMessage.this, MessageActivity.class);
                // MessageActivity receives the persId under the extra USER_ID_WITHOUT_NAME.
                shortProfileIntent.putExtra("USER_ID_WITHOUT_NAME", profile1.persId);
                startActivity(shortProfileIntent);
              }
            });

            // Text fields pass through decodeSpecialChars and then fromHtmlSafe before display. A
            // null or empty name leaves the view's previous text in place.
            if (profile1.name != null && profile1.name.length() > 0)
              textViewName1.setText(LinkUtils.fromHtmlSafe(LinkUtils
                  .decodeSpecialChars(profile1.name)));

            // With only title set, the line is title. With title and company set, it is title, then
            // " at ", then company, so "Coach" and "Lions" give "Coach at Lions". With only company
            // set, " at company" is appended
            // to whatever text the view already holds.
            if ((profile1.title == null || profile1.title.length() <= 0)
                && (profile1.company == null || profile1.company.length() <= 0)) {

            }
            else {
              textViewJobTitle1.setVisibility(View.VISIBLE);

              if (profile1.title != null && profile1.title.length() > 0) {
                textViewJobTitle1.setText(LinkUtils.fromHtmlSafe(LinkUtils
                    .decodeSpecialChars(profile1.title)));
              }

              if (profile1.company != null && profile1.company.length() > 0)
                textViewJobTitle1.setText(LinkUtils.fromHtmlSafe(LinkUtils
                    .decodeSpecialChars(textViewJobTitle1.getText() + " at "
                        + profile1.company)));
            }

            // An empty or null sports value hides its view.
            if (profile1.sports != null && profile1.sports.length() > 0) {
              textViewSports1.setText(LinkUtils
                  .fromHtmlSafe(LinkUtils.decodeSpecialChars(profile1.sports)));
            }
            else {
              textViewSports1.setVisibility(View.GONE);
            }

            // A school fills the description line and shows it; otherwise the line hides.
            if (profile1.school != null && profile1.school.length() > 0) {
              textViewdescr1
                  .setText(LinkUtils.fromHtmlSafe(LinkUtils
                      .decodeSpecialChars(profile1.school)));
              textViewdescr1.setVisibility(View.VISIBLE);
            }
            else {
              textViewdescr1.setVisibility(View.GONE);
            }

            if (profile1.photoLink != null && profile1.photoLink.length() > 0)
              ab.a(ActivityMessage.this).a(profile1.photoLink)
                  .a(imageViewProfile1);

            if (profile1.logoUrl != null && profile1.logoUrl.length() > 0) {
              ab.a(ActivityMessage.this).a(profile1.logoUrl).a(imageViewLogo4);
            }

            // received and deleted must be non-null, because equalsIgnoreCase is called on them. With
            // received "0" and deleted "y" the send-message button shows. With received "0" and
            // deleted "" the two-button layout shows, and message replaces the description. With
            // received "1" the accept text shows. Any other
            // pair leaves these views as the last bind set them.
            if (profile1.received.equalsIgnoreCase("0") && profile1.deleted.equalsIgnoreCase("y")) {
              sendLayout.setVisibility(View.VISIBLE);
              allButtonLayout.setVisibility(View.GONE);

              sendText.setText(LinkUtils
                  .fromHtmlSafe(LinkUtils.decodeSpecialChars("Send " + profile1.firstName
                      + " a Message")));
            }
            else if (profile1.received.equalsIgnoreCase("0") && profile1.deleted.equalsIgnoreCase("")) {
              sendLayout.setVisibility(View.GONE);
              allButtonLayout.setVisibility(View.VISIBLE);

              if (profile1.message != null && profile1.message.length() > 0) {
                textViewdescr1
                    .setText(LinkUtils.fromHtmlSafe(LinkUtils
                        .decodeSpecialChars(profile1.message)));
                textViewdescr1.setVisibility(View.VISIBLE);
              }
              else {
                textViewdescr1.setVisibility(View.GONE);
              }

            }
            else if (profile1.received.equalsIgnoreCase("1")) {
              acceptText.setVisibility(View.VISIBLE);
              sendLayout.setVisibility(View.GONE);
              allButtonLayout.setVisibility(View.GONE);
            }

            // The three action views are rebound with profile1 on every first-page load. Each
            // listener class gets this task and the profile.
            acceptText.setOnClickListener(new AcceptConnectClickListener(this, profile1));

            relativeLayout1.setOnClickListener(new AcceptConnectAltClickListener(this, profile1));

            relativeLayout2.setOnClickListener(new DenyConnectClickListener(this, profile1));

            // The second row's views are looked up even when only one profile exists; they are
            // bound only when profiles has more than one item.
            ImageView iv = (ImageView) headerView.findViewById(R.id.imageViewpro1);
            TextView t1 = (TextView) headerView.findViewById(R.id.textViewname1);
            RelativeLayout rl1 =
                (RelativeLayout) headerView.findViewById(R.id.r3);
            RelativeLayout rl2 =
                (RelativeLayout) headerView.findViewById(R.id.r4);

            ImageView imageViewLogo5 = (ImageView) headerView.findViewById(R.id.imageViewlogo1);
            TextView textViewdescr2 = (TextView) headerView.findViewById(R.id.textViewdescr1);
            TextView textViewSports2 = (TextView) headerView.findViewById(R.id.textViewsport1);
            TextView textViewJobTitle2 =
                (TextView) headerView.findViewById(R.id.textViewjobtitle1);

            // With a single profile, nothing here runs, so the second row keeps the visibility it
            // had before.
            if (profiles.size() > 1) {

              profileLayout2.setVisibility(View.VISIBLE);
              final InviteData profile2 = profiles.get(1);

              iv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                  Intent shortProfileIntent =
                      new Intent(ActivityMessage.this, ActivityOtherProfile.class);
                  shortProfileIntent.putExtra("id", profile2.persId);
                  Log.e("conn", profile2.persId);
                  startActivity(shortProfileIntent);
                }
              });

              t1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                  Intent shortProfileIntent =
                      new Intent(ActivityMessage.this, ActivityOtherProfile.class);
                  shortProfileIntent.putExtra("id", profile2.persId);
                  Log.e("conn", profile2.persId);
                  startActivity(shortProfileIntent);
                }
              });


              if (profile2.name != null && profile2.name.length() > 0) {
                t1.setText(LinkUtils
                    .fromHtmlSafe(LinkUtils.decodeSpecialChars(profile2.name)));
              }

              if ((profile2.title == null || profile2.title.length() <= 0)
                  && (profile2.company == null || profile2.company.length() <= 0)) {

              }
              else {
                textViewJobTitle2.setVisibility(View.VISIBLE);

                if (profile2.title != null && profile2.title.length() > 0) {
                  textViewJobTitle2.setText(LinkUtils.fromHtmlSafe(LinkUtils
                      .decodeSpecialChars(profile2.title)));
                }

                if (profile2.company != null && profile2.company.length() > 0)
                  textViewJobTitle2.setText(LinkUtils.fromHtmlSafe(LinkUtils
                      .decodeSpecialChars(textViewJobTitle2.getText() + " at "
                          + profile2.company)));
              }

              if (profile2.sports != null && profile2.sports.length() > 0) {
                textViewSports2.setText(LinkUtils
                    .fromHtmlSafe(LinkUtils.decodeSpecialChars(profile2.sports)));
              }
              else {
                textViewSports2.setVisibility(View.GONE);
              }

              if (profile2.school != null && profile2.school.length() > 0) {
                textViewdescr2.setText(LinkUtils.fromHtmlSafe(LinkUtils
                    .decodeSpecialChars(profile2.school)));
              }
              else {
                textViewdescr2.setVisibility(View.GONE);
              }

              if (profile2.photoLink != null && profile2.photoLink.length() > 0)
                ab.a(ActivityMessage.this).a(profile2.photoLink).a(iv);

              if (profile2.logoUrl != null && profile2.logoUrl.length() > 0) {
                Log.e("logo_url_2", profile2.logoUrl);

                ab.a(ActivityMessage.this).a(profile2.logoUrl)
                    .a(imageViewLogo5);
              }

              // This follows the same received and deleted rules as the first row, except that message
              // does not replace the description here.
              if (profile2.received.equalsIgnoreCase("0") && profile2.deleted.equalsIgnoreCase("y")) {
                sendLayout1.setVisibility(View.VISIBLE);
                allButtonLayout1.setVisibility(View.GONE);

                sendText1.setText(LinkUtils
                    .fromHtmlSafe(LinkUtils.decodeSpecialChars("Send " + profile2.firstName
                        + " a Message")));
              }
              else if (profile2.received.equalsIgnoreCase("0") && profile2.deleted.equalsIgnoreCase("")) {
                sendLayout1.setVisibility(View.GONE);
                allButtonLayout1.setVisibility(View.VISIBLE);

              }
              else if (profile2.received.equalsIgnoreCase("1")) {
                acceptText1.setVisibility(View.VISIBLE);
                sendLayout1.setVisibility(View.GONE);
                allButtonLayout1.setVisibility(View.GONE);
              }

              // The second row's accept and deny views use the request listener classes, while the
              // first row uses the connect classes. Each gets this task and profile2.
              acceptText1.setOnClickListener(new AcceptRequestAltClickListener(this, profile2));

              sendLayout1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                  Intent shortProfileIntent =
                      new Intent(ActivityMessage.this, MessageActivity.class);
                  shortProfileIntent.putExtra("USER_ID_WITHOUT_NAME", profile2.persId);
                  startActivity(shortProfileIntent);
                }
              });

              rl1.setOnClickListener(new AcceptRequestClickListener(this, profile2));

              rl2.setOnClickListener(new DenyRequestClickListener(this, profile2));

            }
          }
          else {

            // A paged load hides the loading bar and refreshes the invitation adapter instead of
            // binding the header rows.
            if (mode != 0) {
              loadingBar.setVisibility(View.GONE);
              messageAdapter.notifyDataSetChanged();
            }
          }

          // A page that held profiles turns search-list paging back on.
          LinkUtils.loadedPages = 0;
        }
      }

      // Opened through "view all": switch to the full list once the header is loaded
      if(getIntent().hasExtra("CLICK_VIEW_ALL"))
      {
        // performClick runs the view all listener as if it were tapped, after which the blank
        // cover is removed. This runs after every profile load, empty or not, as long as the
        // intent carries the extra.
        viewAllText.performClick();
        blankView.setVisibility(View.GONE);
      }

    }

  }

  /**
   * Fetches one page of messages for userId and userType at pageOffset, filtered by searchQuery,
   * and puts it into messages. Mode 0 replaces the current rows; any other mode appends. The
   * constructor already sets loadState to 0, so paging stops from the moment a task is built.
   */
  public class MessageListTask extends ContextTask {
    String userId;
    Context context;
    List<Message> results;
    String userType;
    int mode;

    public MessageListTask(Context context, String userId, String userType, int mode) {
      this.context = context;
      this.userId = userId;
      this.userType = userType;
      this.mode = mode;
      loadState = 0;
    }

    @Override
    protected Void doInBackground2(String... arg0) {

      ApiService apiService = ApiService.getInstance();
      // pageOffset and searchQuery are read from the activity here, on the background thread, so
      // their values at run time go into the request. The query is URL-encoded first.
      results =
          apiService.fetchActionMessages(userId, userType, pageOffset,
              LinkUtils.encodeUrlParam(searchQuery));

      return null;
    }

    @Override
    protected void onPreExecute() {
      loadState = 0;
      // The footer row shows while loading and hides again in onPostExecute.
      footerView.setVisibility(View.VISIBLE);
      // The loading bar hides for append loads and refresh loads; a plain first-page load leaves
      // it as it was.
      if (mode != 0 || refreshFlag != 0) loadingBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(Void result) {

      // Mode 0 empties messages before adding, so a first-page load never appends to rows that
      // were added after the caller cleared them.
      if (mode == 0) messages.clear();

      // Null and empty results are handled alike. connectionCount is set to 1 after an empty load
      // and to 0 after a load that added rows.
      if (results == null || results.size() <= 0) {
        loadingBar.setVisibility(View.GONE);
        if (profiles != null && profiles.size() > 0) loadingBar.setVisibility(View.GONE);
        // An empty result that follows a pull refresh detaches the adapter, so the list shows no
        // rows at all until a later result attaches it again.
        if (refreshFlag == 1) pullToRefreshList.setAdapter(null);
        LinkUtils.connectionCount = 1;
      }
      else {

        for (int i = 0; i < results.size(); i++) {
          messages.add(results.get(i));
        }

        LinkUtils.connectionCount = 0;

        // The cast relies on the list wrapping its adapter, since header and footer views were
        // added. A wrapped adapter of null means an earlier empty refresh detached listAdapter, so
        // it is attached again here.
        if (((HeaderViewListAdapter) pullToRefreshList.getAdapter()).getWrappedAdapter() == null)
          pullToRefreshList.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
      }

      // These run after either branch: paging is re-enabled, the refresh flag is cleared, the
      // footer hides, the progress bar stops and the pull header resets.
      loadState = 1;
      refreshFlag = 0;
      footerView.setVisibility(View.GONE);
      CustomProgressBar p = (CustomProgressBar) findViewById(R.id.pb);
      p.stopProgress();

      pullToRefreshList.reset();

    }
  }
}
