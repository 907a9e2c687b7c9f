/*
 * Sets up the shared screen frame: a header with search, a footer of home, notification and
 * message tabs with count badges, and a left sliding menu whose entries come from a saved
 * comma-separated order or a default list. onCreate reads the stored user, binds every view,
 * registers a connectivity receiver, starts the background service and schedules two timers.
 * UserPointsTask fetches the user's record and applies it on the main thread: a promo dialog, a
 * suspension logout, or badge, counter and menu-adapter updates. State is shared through static
 * LinkUtils fields (the settings dialog, isActive, lastUrl) and the static userNameView. Views are
 * bound only in onCreate, so the tasks rely on it having run first.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.module.widget.DynamicListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import module.auth.UserInfo;
import module.common.ui.MenuAdapter;
import module.common.ui.MenuItemAdapter;
import module.common.api.RequestFactory;
import module.common.application.BroadReceiver;
import module.common.dialog.PromoDialog;
import module.common.model.ApiResponse;
import module.common.task.AsynctaskService;
import module.common.task.ContextTask;
import module.common.task.UpdateDialogTask;
import module.common.config.LinkUtils;
import module.database.UserDatabase;

/**
 * Fields are filled in onCreate and then read and written by the two inner tasks, which run their
 * result steps against these same views.
 */
public class ActivityBase extends Activity implements View.OnClickListener {
	/**
	 * Registered in onCreate and unregistered in onDestroy, so the receiver lives as long as the
	 * activity.
	 */
	BroadReceiver networkReceiver = null;
	UserPointsTask syncTask = null;
	com.e.a.b eventHelper;
	public ImageView backImage, notificationIcon, messageIcon, homeIcon;
	/**
	 * Set in onCreate to the display width minus 80 px and passed to the sliding menu as its
	 * width.
	 */
	int behindWidth = 0;
	protected ImageView menuIcon;
	ImageView profileImage, postImage, postImage2, glassImage, logoImage;
	protected TextView searchText, logoutText, messageLabel;
	public TextView postText, messageText, notificationText, homeText;
	protected Button backButton;
	EditText searchEdit;
	RelativeLayout wrapperLayout, topLayout, menuUserTouch;
	public RelativeLayout messagesBadgeLayout, notificationBadgeLayout, homeBadgeLayout;
	LinearLayout footerContainer;
	public LinearLayout homeLayout, messagesLayout, notificationLayout, profileLayout, settingsLayout, footer;
	public LinearLayout searchLayout, errorLayout;
	public TextView messageCountText, notificationCountText,homeCountText;
	protected TextView titleText;
	public int pendingCount = 0;
	protected RelativeLayout menuUserLayout;
	SlidingMenu slidingMenu;
	public ListView menuList;
	int sliderOffset = 0;
	public ArrayList<String> menuItems;
	public List<Integer> menuIcons;
	/**
	 * pollTimer is cancelled and set to null in onPause, onStop and onDestroy, and rebuilt only
	 * when null in onCreate, onStart or onResume. refreshTimer lives from onCreate until
	 * onDestroy.
	 */
	Timer pollTimer, refreshTimer;
	module.common.task.ContextTask pendingTask;
	String[] menuTitles;
	/**
	 * Static, so it holds the name view of the most recently created instance. Both inner tasks
	 * write the user's name into it.
	 */
	public static TextView userNameView;
	FrameLayout backgroundLayout;
	/**
	 * Holds the last non-empty group counter from a poll and is passed to both menu adapters. An
	 * empty counter keeps the previous value.
	 */
	public String statusMessage = "";
	IntentFilter connectivityFilter;
	public DynamicListView dynamicMenuList;
	String startValue = "0";
	/**
	 * Assigned in onStart rather than onCreate. The suspension branch of UserPointsTask removes
	 * the "start" key through it.
	 */
	SharedPreferences preferences;
	module.auth.UserInfo userInfo;
	String accountId, accountKey;

	// ---------ON BACK Pressed
	@Override
	public void onBackPressed() {

		if (slidingMenu.c()) {
			slidingMenu.b();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		Log.e("BASE STATUS IS :","onCreate");
		// LinkUtils.settings is a static dialog shared across activities. Dismissing it can throw,
		// and both catches only log. The finally clause clears the reference in every case, so a
		// later poll is free to build a new promo dialog.
		try {
			if (LinkUtils.settings != null) {
				if (LinkUtils.settings.isShowing()) {
					LinkUtils.settings.dismiss();
				}
			}
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			LinkUtils.settings = null;
		}
		(new UpdateDialogTask(this)).execute(new String[] {});
		// Filled only while it is still zero. The value then stays in the static field for later
		// instances.
		if (LinkUtils.messageCount == 0) {
			LinkUtils.messageCount = LinkUtils.getMaxTextureSize();
		}
		// The stored user's id, type and start value are read once here. The points task uses the
		// id and type, and the profile header uses the name and image.
		UserDatabase db = UserDatabase.getInstance(ActivityBase.this);
		db.open();
		userInfo = db.getUser();
		accountId = userInfo.userId;
		accountKey = userInfo.userType;
		startValue = userInfo.start;
		db.close();
		errorLayout = (LinearLayout) findViewById(R.id.ll_error_base);
		footer =  (LinearLayout)findViewById(R.id.footer);
		errorLayout.setVisibility(View.GONE);
		backgroundLayout = (FrameLayout) findViewById(R.id.background);
		// The receiver is given the error layout, which starts hidden.
		networkReceiver = new BroadReceiver(errorLayout);
		connectivityFilter = new IntentFilter();
		connectivityFilter
				.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		this.registerReceiver(networkReceiver, connectivityFilter);
		// Default menu entries and order, used only when no "menu" preference is saved.
		menuTitles = new String[] { "Athlete Influencers", "Contacts", "Network", "Careers", "Content", "Groups" };
		refreshTimer = new Timer();
		// Created in onCreate, so it is bound to the main thread's looper. It is handed to the
		// polling task, which runs on the timer's own thread.
		Handler startHandler = new Handler();
		PollingTimerTask pollingTimerTask = new PollingTimerTask(this,
				startHandler);
		// The first run is immediate and then repeats every 35000 ms until onDestroy. This timer is
		// separate from pollTimer, which the lifecycle callbacks cancel and recreate.
		refreshTimer.schedule(pollingTimerTask, 0, 35000);
		eventHelper = new com.e.a.b(ActivityBase.this);

		menuIcons = new ArrayList<Integer>();
		menuItems = new ArrayList<String>();
		messagesLayout = (LinearLayout) findViewById(R.id.ll_messages);
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The saved order is split on commas. For example, "Groups,Contacts,Network" gives three
		// entries in that order, and default titles absent from the string are not added back.
		String savedOrder = prefs.getString("menu", null);
		if (savedOrder != null) {
			menuItems = new ArrayList<String>(Arrays.asList((savedOrder.split(","))));
		} else {
			for (int i = 0; i < menuTitles.length; i++) {
				menuItems.add(menuTitles[i]);
			}
		}
		// An intern (the saved intern flag) also gets the lessons and the intern leaderboard.
		if ("1".equals(userInfo.intern) && !menuItems.contains("Internship")) {
			menuItems.add("Internship");
			menuItems.add("Leaderboard");
		}
		// Icons are chosen by substring, and the first matching test wins. For example,
		// "Internship" and "Leaderboard" share one icon. An entry that matches none adds no icon,
		// so menuIcons lines up index for index with menuItems only when every entry matches.
		for (int i = 0; i < menuItems.size(); i++) {
			if (menuItems.get(i).contains("Athlete Influencers")) {
				menuIcons.add(R.drawable.influencer_menu_icon);
			} else if (menuItems.get(i).contains("Groups")) {
				menuIcons.add(R.drawable.groups);
			} else if (menuItems.get(i).contains("Contacts")) {
				menuIcons.add(R.drawable.contact);
			} else if (menuItems.get(i).contains("Network")) {
				menuIcons.add(R.drawable.network);
			} else if (menuItems.get(i).contains("Careers")) {
				menuIcons.add(R.drawable.carrier);
			} else if (menuItems.get(i).contains("Content")) {
				menuIcons.add(R.drawable.fuelmenu);
			} else if (menuItems.get(i).contains("Internship") || menuItems.get(i).contains("Leaderboard")) {
				menuIcons.add(R.drawable.intership);
			}

		}
		wrapperLayout = (RelativeLayout) findViewById(R.id.wrapperLayout);
		backButton = (Button) findViewById(R.id.button_back);
		titleText = (TextView) findViewById(R.id.textView_title);
		menuIcon = (ImageView) findViewById(R.id.imageView_menu);
		logoImage = (ImageView) findViewById(R.id.imageViewlogo);
		footerContainer = (LinearLayout) findViewById(R.id.ll_footer);
		footerContainer.setBackgroundResource(android.R.color.transparent);
		homeLayout = (LinearLayout) findViewById(R.id.ll_home);
		postImage = (ImageView) findViewById(R.id.imageViewPost);
		topLayout = (RelativeLayout) findViewById(R.id.linear_layout1);
		searchText = (TextView) findViewById(R.id.textView_search);
		logoutText = (TextView) findViewById(R.id.textView_Logout);
		searchLayout = (LinearLayout) findViewById(R.id.ll_search);
		messageLabel = (TextView) findViewById(R.id.tv_message);
		homeText = (TextView) findViewById(R.id.textView_home);
		notificationText = (TextView) findViewById(R.id.textView_notification);
		messageText = (TextView) findViewById(R.id.textView_message);
		homeIcon = (ImageView) findViewById(R.id.imageViewhome);
		notificationIcon = (ImageView) findViewById(R.id.imageViewnotification);
		messageIcon = (ImageView) findViewById(R.id.imageViewmessages);
		postText = (TextView) findViewById(R.id.textView_post);
		postImage2 = (ImageView) findViewById(R.id.img_post2);
		backImage = (ImageView) findViewById(R.id.imageViewBackBase);
		searchEdit = (EditText) findViewById(R.id.editText_search);
		// With no focus and no cursor, a tap on the field does not start editing and goes to its
		// click listener.
		searchEdit.setCursorVisible(false);
		searchEdit.setFocusable(false);
		searchEdit.setFocusableInTouchMode(false);
		glassImage = (ImageView) findViewById(R.id.imageViewGlass);
		notificationLayout = (LinearLayout) findViewById(R.id.ll_notification);
		messagesBadgeLayout = (RelativeLayout) findViewById(R.id.ll_messages1);
		notificationBadgeLayout = (RelativeLayout) findViewById(R.id.ll_notification1);
		homeBadgeLayout = (RelativeLayout) findViewById(R.id.ll_home1);
		homeCountText = (TextView) findViewById(R.id.tv_home_count);
		notificationCountText = (TextView) findViewById(R.id.tv_noti_count);
		messageCountText = (TextView) findViewById(R.id.tv_msg_count);
		// Each tab has a plain layout and a badge layout, and the poll shows only one of each
		// pair. Both get listeners so a tap works whichever is visible.
		notificationLayout.setOnClickListener(new OpenNotificationsListener(this));
		notificationBadgeLayout.setOnClickListener(new OpenNotificationsClearListener(this));
		messagesLayout.setOnClickListener(new OpenMessageListener(this));
		messagesBadgeLayout.setOnClickListener(new OpenMessageAltListener(this));
		final WindowManager w = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		int width = d.getWidth();
		int height = d.getHeight();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// For example, a display 720 px wide gives a menu 640 px wide.
		behindWidth = width - 80;
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setShadowWidth(40);
		slidingMenu.setShadowDrawable(R.drawable.defaultshadow);
		slidingMenu.a(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setBehindWidth(behindWidth);
		slidingMenu.setOnOpenListener(new ShowKeyboardOnMenuOpen(this));
		slidingMenu.setOnClosedListener(new HideKeyboardOnMenuClosed(this));
		// On API 11 and below, the menu uses menu_left with a plain ListView found through the
		// activity, and no entries are set here. A later poll posts an adapter for it. Newer
		// versions use a DynamicListView that is given menuItems and menuIcons directly.
		if (Build.VERSION.SDK_INT <= 11) {
			slidingMenu.setMenu(R.layout.menu_left);
			menuList = (ListView) findViewById(R.id.menu_list);
			profileImage = (ImageView) slidingMenu.findViewById(R.id.menu_profileImage);
			userNameView = (TextView) slidingMenu.findViewById(R.id.tv_user_name);
			menuUserLayout = (RelativeLayout) slidingMenu.findViewById(R.id.menu_user);
			menuUserTouch = (RelativeLayout) slidingMenu.findViewById(R.id.menu_user);
			profileLayout = (LinearLayout) slidingMenu.findViewById(R.id.linear_profile);
			settingsLayout = (LinearLayout) slidingMenu.findViewById(R.id.linear_settings);
			ImageView led = (ImageView) slidingMenu.findViewById(R.id.imageView_Home);
			led.setOnClickListener(new GoHomeOnClick(this));
			profileLayout.setOnClickListener(new OpenMyProfileListener(this));
			settingsLayout.setOnClickListener(new OpenSettingsListener(this));
			menuUserTouch.setOnClickListener(new OpenProfileListener(this));
			// The name is shown only when both first and last name are non-empty. The joined name
			// is decoded and then rendered as HTML.
			if (userInfo.firstName != null && userInfo.firstName.length() > 0 && userInfo.lastName != null && userInfo.lastName.length() > 0) {
				String name = userInfo.firstName + " " + userInfo.lastName;
				String decodedName = LinkUtils.decodeSpecialChars(name);
				userNameView.setText(LinkUtils.fromHtmlSafe(decodedName));
			}
			if (userInfo.imagePath != null && userInfo.imagePath.length() > 0) {
				Log.e("path",userInfo.imagePath);
				com.d.a.ab.a(this).a(userInfo.imagePath).a().a(profileImage);
			}
			menuUserLayout.setOnClickListener(new NoOpClickListener2(this));
		} else{
			slidingMenu.setMenu(R.layout.menu_left_new);
			dynamicMenuList = (DynamicListView) slidingMenu.findViewById(R.id.listview);
			dynamicMenuList.setContext(this);
			dynamicMenuList.setList(menuItems, menuIcons);
			dynamicMenuList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			profileImage = (ImageView) slidingMenu.findViewById(R.id.menu_profileImage);
			userNameView = (TextView) slidingMenu.findViewById(R.id.tv_user_name);
			menuUserLayout = (RelativeLayout) slidingMenu.findViewById(R.id.menu_user);
			profileLayout = (LinearLayout) slidingMenu.findViewById(R.id.linear_profile);
			settingsLayout = (LinearLayout) slidingMenu.findViewById(R.id.linear_settings);
			menuUserTouch = (RelativeLayout) slidingMenu.findViewById(R.id.menu_user);
			ImageView led1 = (ImageView) slidingMenu.findViewById(R.id.imageView_Home);
			led1.setOnClickListener(new OpenHomeListener(this));
			menuUserTouch.setOnClickListener(new OpenOwnProfileListener (this));
			profileLayout.setOnClickListener(new OpenUserProfileListener(this));
			settingsLayout.setOnClickListener(new OpenPreferencesListener(this));
			if (userInfo.firstName != null && userInfo.firstName.length() > 0 && userInfo.lastName != null && userInfo.lastName.length() > 0) {
				String name = userInfo.firstName + " " + userInfo.lastName;
				String decodedName = LinkUtils.decodeSpecialChars(name);
				userNameView.setText(LinkUtils.fromHtmlSafe(decodedName));
			}
			if (userInfo.imagePath != null && userInfo.imagePath.length() > 0) {
				Log.e("path",userInfo.imagePath);
				ImageLoadErrorCallback callback = new ImageLoadErrorCallback(ActivityBase.this);
				new com.d.a.ab.a_2(this).a(callback).a().a(userInfo.imagePath).a(width, height).a(profileImage);
			}
		}
		
		// These header listeners are attached the same way on both menu branches.
		menuIcon.setOnClickListener(new ActionClickListener(this));
		backButton.setOnClickListener(new FinishBaseListener(this));
		searchEdit.setOnClickListener(new OpenSearchCategoryListener(this));
		searchLayout.setOnClickListener(new OpenSearchCategoryFromMenuListener(this));
		glassImage.setOnClickListener(new OpenSearchCategoryAltListener(this));
		// The service is started only when it is not already running.
		if (!LinkUtils.isServiceRunning(AsynctaskService.class, ActivityBase.this)) {
			Log.e("SERVICE FROM BASE : ", "TRUE");
			startService(new Intent(getApplicationContext(), AsynctaskService.class));
		}
		// The first points poll runs from onCreate only while LinkUtils.isActive is true.
		if (LinkUtils.isActive) {
			syncTask = new UserPointsTask(getApplicationContext(), accountId, accountKey);
			syncTask.execute(new String[] {});
		} else {
			Log.d("FROM ASYNCTASK SERVICE","WNATUSERPONT FALSE");
		}
		// On a new instance pollTimer is null, so this schedules ServiceSyncTimerTask at a fixed
		// rate: immediately, then every 6000 ms. On the first launch, onStart and onResume then
		// find the timer set and leave it alone.
		if (pollTimer == null) {
			pollTimer = new Timer();
			pollTimer.scheduleAtFixedRate(new ServiceSyncTimerTask(ActivityBase.this), 0, 6000);
		}
	}

	/**
	 * Every click target above gets its own listener object, so none of these views is routed to
	 * this method.
	 */
	@Override
	public void onClick(View v) {
	}

	/**
	 * Fetches another profile in the background, keeping only the user id from its constructor,
	 * and refreshes the menu header name and image from the response.
	 */
	public class ProfileLoadTask extends ContextTask {
		String userId;
		ApiResponse profileResult;

		public ProfileLoadTask(Context context, String userId) {
			this.userId = userId;
		}

		@Override
		protected Void doInBackground2(String... params) {
			profileResult = RequestFactory.getInstance().createUserInfoRequest(
					userId);
			return null;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A null response skips all header updates but still clears isSyncing below.
			if (profileResult != null) {
				if (profileResult.name != null && profileResult.name.length() > 0) {
					userNameView.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(profileResult.name)));
				}
				if (profileResult.imagePath != null && profileResult.imagePath.length() > 0) {
					com.d.a.ab.a(ActivityBase.this).a(profileResult.imagePath)
							.a(profileImage);
					// The stored user is cleared and saved again with the new image path. All
					// other fields come from getUser, so they carry over unchanged.
					UserDatabase db = UserDatabase
							.getInstance(ActivityBase.this);
					db.open();
					UserInfo tmpInfo = db.getUser();
					tmpInfo.imagePath = profileResult.imagePath;
					db.clearUser();
					db.saveUser(tmpInfo);
					db.close();
					com.d.a.ab.a(ActivityBase.this)
							.a(profileResult.imagePath).a().a(profileImage);

				}

			}
			// Cleared whether or not the request returned data, so a failed fetch does not leave
			// the flag set.
			LinkUtils.isSyncing = false;
		}

	}

	@Override
	protected void onDestroy() {
		// Paired with the registerReceiver call in onCreate.
		if (networkReceiver != null){
			this.unregisterReceiver(networkReceiver);
		}
		Log.e("BASE STATUS IS :","onDestroy");
		// refreshTimer is cancelled only here, so its 35000 ms polling keeps running through pause
		// and stop.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
		// Cancels the points task if it is still running, passing true to interrupt its background
		// work.
		if (syncTask != null) {
			syncTask.cancel(true);
			syncTask = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancelling here stops the 6000 ms polling while the screen is not in front. onResume or
		// onStart then builds a new timer.
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
		if (syncTask != null) {
			syncTask.cancel(true);
			syncTask = null;
		}
		Log.e("BASE STATUS IS :", "onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			// Same dismissal as in onCreate, so a dialog left from another screen is cleared every
			// time this one returns to the front.
			if (LinkUtils.settings != null) {
				if (LinkUtils.settings.isShowing()) {
					LinkUtils.settings.dismiss();
				}
			}
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			LinkUtils.settings = null;

		}
		// After onPause has cleared pollTimer, this rebuilds it with ServiceSyncRetryTask. On the
		// first launch the timer from onCreate is still set, so nothing is scheduled here. The
		// update dialog task also runs on every resume, which makes a second run on the first
		// launch.
		if (pollTimer == null) {
			pollTimer = new Timer();
			pollTimer.scheduleAtFixedRate(new ServiceSyncRetryTask(this), 0, 6000);
		}
		(new UpdateDialogTask(this)).execute(new String[] {});
		Log.e("BASE STATUS IS :", "onResume");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
		Log.e("BASE STATUS IS :", "onStart");
		// Set on every start, so it is available once the activity has started.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		if (pollTimer == null) {
			pollTimer = new Timer();
			// After onStop and a restart, pollTimer is null, so it is rebuilt here with
			// ServiceSyncTask. The following onResume then finds it set.
			pollTimer.scheduleAtFixedRate(new ServiceSyncTask(this), 0, 6000);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Same cancellation as in onPause, since onStop can be the last callback before the
		// activity is killed.
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
		if (syncTask != null) {
			syncTask.cancel(true);
			syncTask = null;
		}
		EasyTracker.getInstance(this).activityStop(this);
		Log.e("BASE STATUS IS :", "onStop");
	}

	/**
	 * Runs the record request off the main thread. onPostExecute then chooses between the promo
	 * dialog, a suspension logout and the normal badge and menu refresh.
	 */
	public class UserPointsTask extends ContextTask {
		final ActivityBase activity = ActivityBase.this;
		String accountId, accountKey;
		Context appContext;
		UserInfo userResult;
		public UserPointsTask(Context context, String userid, String rkey) {
			// onCreate passes the application context. It is used for the local broadcast, the
			// counter database and the menu adapters.
			appContext = context;
			accountId = userid;
			accountKey = rkey;
		}
		@Override
		protected Void doInBackground2(String... params) {
			// The request uses the stored user id and type together with the static
			// LinkUtils.lastUrl. The response is kept in a field for onPostExecute.
			userResult = RequestFactory.getInstance().createRecordRequest(accountId, accountKey, LinkUtils.lastUrl);	
			return null;
		}

		@Override
		protected void onPreExecute() {
			// The reference is dropped only when its dialog is no longer showing, so a poll does
			// not stack a second dialog on one that is still on screen.
			if (LinkUtils.settings != null && !LinkUtils.settings.isShowing()) {
				LinkUtils.settings = null;
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A null response or a non-numeric counter throws inside this try. The catch only
			// logs, and the remaining steps of that poll are skipped. For example, a
			// wallpostCounter of "12a" fails in parseInt, so the home badge and everything after
			// it keep their previous state.
			try {
				// When isLatestApp is "1", only the promo dialog is handled. Suspension, badges
				// and counters are not processed on that poll.
				if (userResult.isLatestApp != null && userResult.isLatestApp.equalsIgnoreCase("1")) {
					try {
						// The static field serves as the one-dialog guard. It is cleared again by
						// onCreate, by onResume, or by onPreExecute once the dialog is no longer
						// showing.
						if (LinkUtils.settings == null) {
							LinkUtils.settings = new PromoDialog(ActivityBase.this, userResult.title, userResult.description, userResult.imageUrl, userResult.appLinkAndroid, userResult.buttonCaption);
							LinkUtils.settings.show();
						} else {
							Log.e("Is Dialog Showing ", "True");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Suspended account: stop polling, wipe the local session and return to login
					if (userResult.isSuspended != null && userResult.isSuspended.length() > 0 && userResult.isSuspended
							.equalsIgnoreCase("1")) {
						// Polling is stopped first, so no further poll starts while the session is
						// being wiped.
						if (pollTimer != null) {
							pollTimer.cancel();
							pollTimer = null;
						}
						Toast.makeText(getApplicationContext(), 
								"Your account has been suspended.Please contact the webmaster of the site info@company.example for more details.", Toast.LENGTH_LONG).show();
						if (LinkUtils.isServiceRunning(AsynctaskService.class, ActivityBase.this)) {
							stopService(new Intent(getApplicationContext(), AsynctaskService.class));
						}
						// commit writes the removal synchronously, before the login screen starts.
						preferences.edit().remove("start").commit();
						UserDatabase userDB = UserDatabase.getInstance(ActivityBase.this);
						userDB.open();
						// The registration id and user id are read before the clear calls wipe
						// them. They are handed to BackgroundTaskRunnable, which is posted 500 ms
						// later.
						String regId = userDB.getRegId();
						String accountId = userDB.getUser().userId;
						userDB.clearUser();
						userDB.clearAll();
						userDB.clearCurrentReg();
						userDB.close();
						Handler deleteHandler = new Handler();
						deleteHandler.postDelayed(new BackgroundTaskRunnable(this,accountId,regId),500);
						// Bound to the main looper, so the runnable runs on the UI thread
						// whichever thread calls this.
						Handler handler = new Handler(Looper.getMainLooper());
						handler.post(new LogUiThreadRunnable(this));
						stopService(new Intent(ActivityBase.this,AsynctaskService.class));
						Intent intent = new Intent(ActivityBase.this,ActivityLogin.class);
						// NEW_TASK with CLEAR_TASK makes login the root of a fresh task and
						// removes the other activities in this task, so back cannot return to this
						// screen. The EXIT extra is set to true.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.putExtra("EXIT", true);
						startActivity(intent);
						finish();
						return;
					}
					// A suspended account returns after finish() above, so the badge and counter
					// updates below run only for an account that is not suspended.
					if(userResult.messageRead!=null && userResult.messageRead.length()>0 && userResult.messageRead
							.equals("1") ) {
						Log.e("sender", "Broadcasting message");
						// Sent through LocalBroadcastManager, so only receivers registered in this
						// process get it.
						Intent intent = new Intent("app_read_msg");
						LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
					}
					if (userResult.groupCounter != null && userResult.groupCounter.length() > 0) {
						statusMessage = userResult.groupCounter;
					}
					if (userResult.firstName != null && userResult.firstName.length() > 0 && userResult.lastName != null && userResult.lastName.length() > 0) {	
						String name = userResult.firstName + " " + userResult.lastName;
						String decodedName = LinkUtils.decodeSpecialChars(name);
						userNameView.setText(LinkUtils.fromHtmlSafe(decodedName));
					}
					// Badge rule: "150" shows "99+", "7" shows the decoded "7", and an empty or
					// "0" counter hides the badge and shows the plain home tab. The notification
					// and message counters follow the same rule.
					if (userResult.wallpostCounter != null && userResult.wallpostCounter.length() > 0 && !userResult.wallpostCounter
							.equalsIgnoreCase("0")) {
						if (Integer.parseInt(userResult.wallpostCounter) > 99) {
							homeCountText.setText("99+");
						} else {
							homeCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(userResult.wallpostCounter)));
						}
						homeBadgeLayout.setVisibility(View.VISIBLE);
						homeLayout.setVisibility(View.GONE);
					} else {
						homeBadgeLayout.setVisibility(View.GONE);
						homeLayout.setVisibility(View.VISIBLE);
					}
					// The notification badge is updated only while LinkUtils.isActive is true.
					// Otherwise it keeps its current state.
					if (LinkUtils.isActive) {
						if (userResult.notification != null && userResult.notification.length() > 0 && !userResult.notification
								.equalsIgnoreCase("0")) {
							Log.d("FROM USER POINT TASK", "noti counter set");
							if (Integer.parseInt(userResult.notification) > 99) {
								notificationCountText.setText("99+");
							} else {
								notificationCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(userResult.notification)));
							}
							notificationBadgeLayout.setVisibility(View.VISIBLE);
							notificationLayout.setVisibility(View.GONE);
						} else {
							notificationBadgeLayout.setVisibility(View.GONE);
							notificationLayout.setVisibility(View.VISIBLE);
						}
					} else {
						Log.d("FROM USER POINT TASK", "WNATUSERPONT FALSE");
					}
					if (userResult.messageCounter != null && userResult.messageCounter.length() > 0 &&  !userResult.messageCounter
							.equalsIgnoreCase("0")) {
						if (Integer.parseInt(userResult.messageCounter) > 99) {
							messageCountText.setText("99+");
						} else {
							messageCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(userResult.messageCounter)));
						}
						messagesBadgeLayout.setVisibility(View.VISIBLE);
						messagesLayout.setVisibility(View.GONE);
					} else {
						// Logs the raw counter, which may be null, empty or "0" on this path.
						Log.e("mSg_COUNT","" + userResult.messageCounter);
						messagesBadgeLayout.setVisibility(View.GONE);
						messagesLayout.setVisibility(View.VISIBLE);
					}
					// The stored counters are replaced with this poll's values rather than merged.
					UserDatabase userDB = UserDatabase.getInstance(appContext);
					userDB.open();
					userDB.clearCounters();
					userDB.saveCounters(userResult);
					userDB.close();
					// Both adapters are built on every poll. API 11 and below hands
					// MenuItemAdapter to SetAdapterRunnable, and newer versions hand MenuAdapter
					// to SetSecondAdapterRunnable. Each runnable is posted 500 ms later on a
					// handler bound to the thread running onPostExecute.
					MenuAdapter adapter = new MenuAdapter(appContext, menuItems, menuIcons, statusMessage);
					MenuItemAdapter adapterNew = new MenuItemAdapter(appContext, menuItems, menuIcons, statusMessage);
					if (Build.VERSION.SDK_INT <= 11) {
						Handler updateThemeHandler = new Handler();
						updateThemeHandler.postDelayed(new SetAdapterRunnable(this,adapterNew),500);
					} else {
						Handler updateThemeHandler = new Handler();
						updateThemeHandler.postDelayed(new SetSecondAdapterRunnable(this,adapter),500);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
