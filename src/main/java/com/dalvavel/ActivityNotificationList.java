/*
 * Shows the notification list inside the base layout's wrapper and keeps it in step with the
 * server and a local cache. onCreate cancels the base class's pendingTask, shows cached
 * notifications at once, and starts NotificationLoadTask when the cache is empty or holds at least
 * 10 items. NotificationLoadTask empties list and cache when pageOffset is 0, appends a fetched
 * page, updates the cache, and sets LinkUtils.loadedPages. A RefreshCountdown started in onCreate
 * runs NotificationCountTask on each tick, which sends the newest cached id and shows a
 * new-notifications button with the returned count.
 */
package com.dalvavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;
import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.common.task.BackgroundTask;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.notification.NotificationAdapter;
import module.notification.NotificationItem;
import module.pulldowntorefresh.CustomProgressBar;
import module.pulldowntorefresh.PullToRefreshListView;

public class ActivityNotificationList extends ActivityBase {
	PullToRefreshListView listView;
	ContextTask loadTask;
	List<NotificationItem> notifications;
	NotificationAdapter notificationAdapter;
	int pageOffset = 0;
	String analyticsCode, userId, userToken, pushMessage;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	ProgressBar notiProgress, loadProgress;
	LayoutInflater inflater;
	RelativeLayout notificationLayout2;
	/**
	 * 0 while a NotificationLoadTask is pending or running, 1 after it finishes.
	 */
	int loadState = 1;
	View footerView;
	Button newNotificationsButton;
	RefreshCountdown refreshTimer2;
	private EasyTracker easyTracker = null;
	UserDatabase localDatabase;
	/**
	 * Set when the launching Intent carries a non-empty "pushnotification" extra. The next load
	 * with results then replaces the list and cache instead of appending, and clears the flag.
	 */
	boolean pushPending = false;
	/**
	 * Cached notification count, read after each successful load.
	 */
	int dbCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = getLayoutInflater();
		notificationLayout2 = (RelativeLayout) inflater.inflate(
				R.layout.screen_notification, null);

		wrapperLayout.addView(notificationLayout2);

		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "NOTIFICATION Screen");
		easyTracker = EasyTracker.getInstance(this);

		notifications = new ArrayList<NotificationItem>();
		// pendingTask is cancelled in each of the three states checked, so it does not keep
		// running once this screen opens.
		if (pendingTask != null) {
			if (pendingTask.getStatus() == BackgroundTask.TaskStatus.PENDING) {
				pendingTask.cancel(true);
			} else if (pendingTask.getStatus() == BackgroundTask.TaskStatus.RUNNING) {
				pendingTask.cancel(true);
			} else if (pendingTask.getStatus() == BackgroundTask.TaskStatus.FINISHED) {
				pendingTask.cancel(true);
			}

		}

		notiProgress = (ProgressBar) findViewById(R.id.pro_noti);
		loadProgress = (ProgressBar) findViewById(R.id.pb_load);
		listView = (PullToRefreshListView) findViewById(R.id.l11);

		newNotificationsButton = (Button) findViewById(R.id.btn_new_noti);
		LayoutInflater inflater = (LayoutInflater) ActivityNotificationList.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = inflater.inflate(R.layout.footer_layout, null, false);
		listView.addFooterView(footerView);

		// periodically checks the server for new notifications
		refreshTimer2 = new RefreshCountdown(
				System.currentTimeMillis(), 6000);
		refreshTimer2.start();

		homeLayout.setOnClickListener(new NotificationBackHomeClickListener(
				this));
		homeBadgeLayout
				.setOnClickListener(new NotificationHomeNavClickListener(this));


		Intent intent = getIntent();
		pushMessage = intent.getStringExtra("pushnotification");
		if (pushMessage != null && pushMessage.length() > 0) {
			pushPending = true;
		}
		LinkUtils.loadedPages = 0;
		localDatabase = UserDatabase.getInstance(this);
		localDatabase.open();
		// userToken holds the user id and userId holds the user type; these are the values the count
		// polling sends.
		userToken = localDatabase.getUser().userId;
		userId = localDatabase.getUser().userType;
		notifications = localDatabase.getNotifications();
		localDatabase.close();

		notificationAdapter = new NotificationAdapter(this, notifications,
				loadProgress);
		listView.setAdapter(notificationAdapter);
		if (notifications != null && notifications.size() > 0) {
			int last = notifications.size();
			// pageOffset follows the cache size: up to 10 cached items give 0, and 11 to 20 give
			// 10. A larger cache matches neither branch and leaves 0.
			if (last <= 10)
				pageOffset = 0;
			else if (last > 10 && last <= 20)
				pageOffset = 10;
			notificationAdapter.notifyDataSetChanged();
			footerView.setVisibility(View.GONE);
		} else {
			notificationAdapter = new NotificationAdapter(this, notifications,
					loadProgress);
			listView.setAdapter(notificationAdapter);
		}

		// A load runs when nothing is cached or at least 10 items are, so a cache of 1 to 9 items
		// is shown without a request. For example, 15 cached items fetch page 10, while an empty
		// cache fetches page 0, which first clears list and cache.
		if (notifications.size() <= 0 || notifications.size() >= 10) {
			loadTask = new NotificationLoadTask(this, accountId, accountKey,
					pageOffset);
			loadTask.execute(new String[0]);
		}

		int width = getResources().getDisplayMetrics().widthPixels;
		listView.setRefreshListener(width,
				new NotificationRefreshListener(this));

		notificationBadgeLayout
				.setOnClickListener(new NotificationFilterClickListener(this));
		notificationIcon.setImageResource(R.drawable.notiblue);
		notificationText.setTextColor(getResources().getColor(R.color.bluedark));

		homeText.setTextColor(getResources().getColor(R.color.gray_text));
		homeIcon.setImageResource(R.drawable.home1);

		messageText.setTextColor(getResources().getColor(R.color.gray_text));
		messageIcon.setImageResource(R.drawable.msg_new);

		footerContainer.setVisibility(View.VISIBLE);
		menuIcon.setVisibility(RelativeLayout.INVISIBLE);
		backImage.setVisibility(RelativeLayout.VISIBLE);
		backImage
				.setOnClickListener(new NotificationFinishClickListener(this));

		listView.setOnScrollListener(new NotificationScrollListener(this));

		postText.setOnClickListener(new NotificationPostClickListener(this));

		postImage.setOnClickListener(new NotificationComposeClickListener(this));

		notificationLayout
				.setOnClickListener(new NotificationScrollTopClickListener(this));

		newNotificationsButton
				.setOnClickListener(new NotificationReloadClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing the database and cancelling the timer stops further count tasks from starting
		// after the screen is gone.
		localDatabase.close();
		refreshTimer2.cancel();
	}

	/**
	 * Asks the server how many notifications are newer than the first cached one, and shows or
	 * hides the new-notifications button based on the answer.
	 */
	public class NotificationCountTask extends ContextTask {
		Context context;
		/**
		 * Stays null when the cache is empty, and the request is then sent with a null id.
		 */
		String lastNotificationId;
		ApiResponse response;
		String userToken, userId;
		String sortField = "", sortValue = "";

		public NotificationCountTask(Context context, String userToken,
				String userId) {
			this.context = context;
			this.userToken = userToken;
			this.userId = userId;
		}

		@Override
		protected void onPreExecute() {
			localDatabase.open();
			if (localDatabase.getNotifications() != null
					&& localDatabase.getNotifications().size() > 0) {
				NotificationItem one = (NotificationItem) localDatabase
						.getNotifications().get(0);
				lastNotificationId = one.id;
				one.maxTime.replaceAll("-", "/");
			}
			localDatabase.close();
		}

		@Override
		protected Void doInBackground2(String... params) {
			RequestFactory factory = RequestFactory.getInstance();
			response = factory.createNewNotificationRequest(userToken, userId,
					lastNotificationId);
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			if (response != null) {
				if (response.newNotification != null && response.newNotification.length() > 0) {
					// A count of "0" hides the button. Any other value is parsed with
					// Integer.valueOf, which throws NumberFormatException for non-numeric text.
					if (response.newNotification.equalsIgnoreCase("0")) {
						newNotificationsButton.setVisibility(View.GONE);
					} else {
						int numval = Integer.valueOf(response.newNotification);
						// A count above 1 gives plural text such as "3 New Notifications". Any
						// other value gives the singular form, for example "1 New Notification".
						if (numval > 1) {
							newNotificationsButton
									.setText(LinkUtils
											.fromHtmlSafe(LinkUtils.decodeSpecialChars(response.newNotification
													+ " "
													+ "New Notifications")));
						} else {
							newNotificationsButton
									.setText(LinkUtils
											.fromHtmlSafe(LinkUtils.decodeSpecialChars(response.newNotification
													+ " "
													+ "New Notification")));
						}

						newNotificationsButton.setVisibility(View.VISIBLE);
					}
				}
			}
		}

	}

	public class NotificationLoadTask extends ContextTask {
		List<NotificationItem> results;
		String latestId;
		Context context;
		String userToken, userId;
		int page;

		public NotificationLoadTask(Context context, String uToken,
				String userId, int page) {
			this.context = context;
			this.userToken = uToken;
			this.userId = userId;
			this.page = page;
			// loadState drops to 0 as soon as the task is built, before execute is called, and
			// again in onPreExecute.
			loadState = 0;
		}

		@Override
		protected void onPreExecute() {
			loadState = 0;
			// This checks the activity's pageOffset, not the task's page. At offset 0 the cache
			// and list are emptied and the adapter is refreshed before loading.
			if (pageOffset == 0) {
				localDatabase.open();
				localDatabase.clearNotifications();
				localDatabase.close();
				notifications.clear();
				notificationAdapter.notifyDataSetChanged();
				footerView.setVisibility(View.VISIBLE);
			} else {
				footerView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected Void doInBackground2(String... params) {
			ApiService apiService = ApiService.getInstance();
			results = apiService.fetchNotifications(userToken, userId, page);
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			if (results != null && results.size() > 0) {
				// With a push pending, fetched results replace the list and cache instead of being
				// appended, and the flag is cleared so later pages append normally.
				if (pushPending) {
					notifications.clear();
					localDatabase.open();
					localDatabase.clearNotifications();
					localDatabase.close();
					for (int i = 0; i < results.size(); i++) {
						notifications.add(results.get(i));
					}
					pushPending = false;
				} else {
					for (int i = 0; i < results.size(); i++) {
						notifications.add(results.get(i));
					}
				}

				localDatabase.open();
				dbCount = localDatabase.getNotifications().size();
				// The cache is rewritten from the full in-memory list only while it holds fewer
				// than 20 rows.
				if (dbCount < 20) {
					Log.e("DB", "NOtification");
					localDatabase.clearNotifications();
					localDatabase.saveNotifications(notifications);
				}
				// replace the cache when the loaded list starts below the cached one
				if (notifications != null && notifications.size() > 0) {
					// Ids are compared as integers through Integer.valueOf. If the list's first id
					// is lower than the cached first id, for example 95 against 100, the whole
					// list overwrites the cache.
					latestId = notifications.get(0).id;
					NotificationItem one = (NotificationItem) localDatabase
							.getNotifications().get(0);
					if (one.id != null && one.id.length() > 0) {
						Integer newid = Integer.valueOf(latestId);
						Integer oldid = Integer.valueOf(one.id);
						if (newid < oldid) {
							localDatabase.clearNotifications();
							localDatabase.saveNotifications(notifications);
						}
					}
				}
				localDatabase.close();
				notificationAdapter.notifyDataSetChanged();

				// A page with fewer than 10 results sets loadedPages to 1, while 10 or more leave
				// it at 0. An empty result also sets 1.
				LinkUtils.loadedPages = 0;
				if (results.size() < 10)
					LinkUtils.loadedPages = 1;
			} else {

				LinkUtils.loadedPages = 1;
			}
			notificationAdapter.notifyDataSetChanged();
			footerView.setVisibility(View.GONE);
			notiProgress.setVisibility(View.GONE);
			CustomProgressBar pb = (CustomProgressBar) findViewById(R.id.pb);
			pb.stop();

			// The list view is reset, loadState returns to 1 and LinkUtils.isActive is set after
			// every load, whether or not results came back.
			listView.reset();


			loadState = 1;
			LinkUtils.isActive = true;

		}
	}

	public class RefreshCountdown extends CountDownTimer {
		public RefreshCountdown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
		}

		@Override
		public void onTick(long arg0) {
			// Each tick starts a new NotificationCountTask with the user id and type read in
			// onCreate. Ticks do not wait for an earlier count task to finish.
			NotificationCountTask notificationTask = new NotificationCountTask(
					ActivityNotificationList.this, userToken, userId);
			notificationTask.execute(new String[0]);
		}

	}
}
