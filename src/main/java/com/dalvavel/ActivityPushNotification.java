/*
 * Shows the user's push-notification settings as a set of switches and sends each change to the
 * server. onCreate reads the user id and registers a connectivity receiver tied to the error
 * banner. It also resets LinkUtils.notificationCount to 0, routes every switch to
 * onCheckedChanged, and starts NotificationSettingsTask with the user id and all switches.
 * onCheckedChanged keeps controlSwitch in step with the eighteen single switches. While the shared
 * static flag LinkUtils.isEnabledLogging is false, it starts one ChangeNotificationTask per
 * change, and controlSwitch sends a single 'all' change. The receiver registered in onCreate is
 * removed in onDestroy.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.module.widget.MySwitch;

import module.auth.UserInfo;
import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.notification2.ChangeNotificationTask;
import module.notification2.NotificationSettingsTask;

public class ActivityPushNotification extends Activity implements
		CompoundButton.OnCheckedChangeListener {
	ImageView backButton, homeButton;
	/**
	 * Eighteen single switches plus controlSwitch, which stands for all of them. All nineteen are
	 * given this activity as their OnCheckedChangeListener in onCreate.
	 */
	MySwitch controlSwitch, wallPostSwitch, likeSwitch, commentPostSwitch,
			commentLikesSwitch, connRequestSwitch, connRequestAcceptSwitch,
			groupPostSwitch, groupPostLikesSwitch, groupPostCommentSwitch,
			inviteGroupSwitch, groupPostCommentLikesSwitch, earnBonusSwitch,
			recruitSwitch, newStarLevelSwitch, newStarSwitch, newBadgeSwitch,
			 masterNotificationSwitch,influencersWallPostSwitch
	;
	String userId;
	/**
	 * Holds only the most recent change request; every toggle that sends a request overwrites it
	 * with a new task.
	 */
	ChangeNotificationTask settingTask;
	NotificationSettingsTask pushSettingsLoader;
	/**
	 * Registered in onCreate and unregistered in onDestroy. unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered, so the two calls must change
	 * together.
	 */
	BroadcastReceiver connectivityReceiver = null;
	IntentFilter connectivityFilter;
	LinearLayout errorLayout;

	/**
	 * Google Analytical code
	 */
	private GoogleAnalytics analytics;
	private Tracker tracker;
	String analyticsCode;

	/**
	 * EasyTracker for Google Analytics
	 */
	private EasyTracker easyTracker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_pushnotification);

		/**
		 * Google Analytical code
		 */
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set(Fields.SCREEN_NAME, "PUSHNOTI Screen");

		/* EasyTracker for Google Analytics */

		easyTracker = EasyTracker.getInstance(this);

		// To show error when no network found
		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout.setVisibility(View.GONE);
		// The receiver is handed errorLayout, which starts hidden just above, and listens only for
		// connectivity changes.
		connectivityReceiver = new BroadReceiver(errorLayout);
		connectivityFilter = new IntentFilter();
		// The same action value as ConnectivityManager.CONNECTIVITY_ACTION.
		connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, connectivityFilter);

		UserDatabase db = UserDatabase.getInstance(ActivityPushNotification.this);
		db.open();
		UserInfo user = db.getUser();
		userId = user.userId;
		db.close();
		// Reset to 0 before any switch listener is set. The control branch in onCheckedChanged
		// only acts while this shared count is 0.
		LinkUtils.notificationCount = 0;
		controlSwitch = (MySwitch) findViewById(R.id.togglebuttonControl);
		wallPostSwitch = (MySwitch) findViewById(R.id.togglebuttonWallPost);
		likeSwitch = (MySwitch) findViewById(R.id.togglebuttonLike);
		commentPostSwitch = (MySwitch) findViewById(R.id.togglebuttonCommentPost);
		commentLikesSwitch = (MySwitch) findViewById(R.id.togglebuttonCommentLikes);
		connRequestSwitch = (MySwitch) findViewById(R.id.togglebuttonConnRequest);
		connRequestAcceptSwitch = (MySwitch) findViewById(R.id.togglebuttonConnRequestAccept);
		groupPostSwitch = (MySwitch) findViewById(R.id.togglebuttonGroupPost);
		groupPostLikesSwitch = (MySwitch) findViewById(R.id.togglebuttonGroupPostLikes);
		groupPostCommentSwitch = (MySwitch) findViewById(R.id.togglebuttonGroupPostComment);
		groupPostCommentLikesSwitch = (MySwitch) findViewById(R.id.togglebuttonGroupPostCommentLikes);
		inviteGroupSwitch = (MySwitch) findViewById(R.id.togglebuttonInviteGroup);
		earnBonusSwitch = (MySwitch) findViewById(R.id.togglebuttonEarnbonusPoint);
		recruitSwitch = (MySwitch) findViewById(R.id.togglebuttonRecruit);
		newStarLevelSwitch = (MySwitch) findViewById(R.id.togglebuttonNewStarLevel);
		newStarSwitch = (MySwitch) findViewById(R.id.togglebuttonNewStar);
		newBadgeSwitch = (MySwitch) findViewById(R.id.togglebuttonNewBagde);
		masterNotificationSwitch = (MySwitch) findViewById(R.id.togglebuttonMasterNotification);
		influencersWallPostSwitch = (MySwitch) findViewById(R.id.togglebuttonInfluencersWallPost);

		backButton = (ImageView)findViewById(R.id.imageViewBack);
		backButton.setOnClickListener(new NotificationCloseListener(this));
		
		homeButton = (ImageView)findViewById(R.id.imageViewHome);
		homeButton.setOnClickListener(new NotificationHomeListener(this));
		
		likeSwitch.setOnCheckedChangeListener(this);
		commentPostSwitch.setOnCheckedChangeListener(this);
		commentLikesSwitch.setOnCheckedChangeListener(this);
		connRequestSwitch.setOnCheckedChangeListener(this);
		connRequestAcceptSwitch.setOnCheckedChangeListener(this);
		groupPostSwitch.setOnCheckedChangeListener(this);
		groupPostLikesSwitch.setOnCheckedChangeListener(this);
		groupPostCommentSwitch.setOnCheckedChangeListener(this);
		groupPostCommentLikesSwitch.setOnCheckedChangeListener(this);
		inviteGroupSwitch.setOnCheckedChangeListener(this);
		earnBonusSwitch.setOnCheckedChangeListener(this);
		recruitSwitch.setOnCheckedChangeListener(this);
		newStarLevelSwitch.setOnCheckedChangeListener(this);
		newStarSwitch.setOnCheckedChangeListener(this);
		newBadgeSwitch.setOnCheckedChangeListener(this);
		masterNotificationSwitch.setOnCheckedChangeListener(this);
		influencersWallPostSwitch.setOnCheckedChangeListener(this);

		controlSwitch.setOnCheckedChangeListener(this);
		wallPostSwitch.setOnCheckedChangeListener(this);
		
		// The loader gets the user id, the eighteen single switches in order, and controlSwitch
		// last. execute takes an empty argument array because everything it needs comes through
		// the constructor.
		pushSettingsLoader = new NotificationSettingsTask(ActivityPushNotification.this, userId,
				wallPostSwitch, likeSwitch, commentPostSwitch,
				commentLikesSwitch, connRequestSwitch, connRequestAcceptSwitch,
				groupPostSwitch, groupPostLikesSwitch, groupPostCommentSwitch,
				groupPostCommentLikesSwitch, inviteGroupSwitch,
				earnBonusSwitch, recruitSwitch, newStarLevelSwitch,
				newStarSwitch, newBadgeSwitch, masterNotificationSwitch,influencersWallPostSwitch, controlSwitch);
		pushSettingsLoader.execute(new String[0]);

		
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate and must run before super.onDestroy
		// while the receiver is still registered.
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The view id picks the branch both in the sync block and in the switch statement below.
		int id = buttonView.getId();

		
		// For a single switch, controlSwitch is forced on only when all eighteen are on, and
		// forced off only when none is; in between it keeps its state. Example: with all eighteen
		// on, turning likes off leaves controlSwitch on. Turning the last one off then turns it
		// off.
		if (id != controlSwitch.getId()) {
			// Keep the control switch in sync with the individual switches
			if (!(wallPostSwitch.isChecked() && likeSwitch.isChecked()
					&& commentPostSwitch.isChecked()
					&& commentLikesSwitch.isChecked()
					&& connRequestSwitch.isChecked()
					&& connRequestAcceptSwitch.isChecked()
					&& groupPostSwitch.isChecked()
					&& groupPostLikesSwitch.isChecked()
					&& groupPostCommentSwitch.isChecked()
					&& groupPostCommentLikesSwitch.isChecked()
					&& inviteGroupSwitch.isChecked()
					&& earnBonusSwitch.isChecked() && recruitSwitch.isChecked()
					&& newStarLevelSwitch.isChecked() && newStarSwitch.isChecked()
					&& newBadgeSwitch.isChecked()
					&& masterNotificationSwitch.isChecked()
					&& influencersWallPostSwitch.isChecked())){
				}
				
			else{
				// If MySwitch reports this change to the listener, the nested call runs the
				// control branch below before this call goes on to its own request check.
				controlSwitch.setChecked(true);
			}
			
			if (!(wallPostSwitch.isChecked() || likeSwitch.isChecked()
					|| commentPostSwitch.isChecked()
					|| commentLikesSwitch.isChecked()
					|| connRequestSwitch.isChecked()
					|| connRequestAcceptSwitch.isChecked()
					|| groupPostSwitch.isChecked()
					|| groupPostLikesSwitch.isChecked()
					|| groupPostCommentSwitch.isChecked()
					|| groupPostCommentLikesSwitch.isChecked()
					|| inviteGroupSwitch.isChecked()
					|| earnBonusSwitch.isChecked() || recruitSwitch.isChecked()
					|| newStarLevelSwitch.isChecked() || newStarSwitch.isChecked()
					|| newBadgeSwitch.isChecked()
					|| masterNotificationSwitch.isChecked()
					|| influencersWallPostSwitch.isChecked())){
				controlSwitch.setChecked(false);
				}
		} else {
			// A toggle of controlSwitch clears the shared flag, so the switch statement below runs
			// for it.
			LinkUtils.isEnabledLogging = false;
		}
		
		// While the flag is true, a change sends no request. The control branch sets it to true
		// before cascading to the single switches, and nothing in this class sets it back to false
		// except a controlSwitch toggle.
		if (!LinkUtils.isEnabledLogging) {
			switch (id) {
			case R.id.togglebuttonControl:
				// The control change is acted on only when the shared notificationCount is 0, the
				// value onCreate gives it.
				if (LinkUtils.notificationCount == 0) {
					if (isChecked) {
						// Setting the flag before the eighteen setChecked calls means any listener
						// calls they trigger skip the request block. The result is one 'all'
						// request instead of one per switch. The flag is left true afterwards.
						LinkUtils.isEnabledLogging = true;

						wallPostSwitch.setChecked(true);
						likeSwitch.setChecked(true);
						commentPostSwitch.setChecked(true);
						commentLikesSwitch.setChecked(true);
						connRequestSwitch.setChecked(true);
						connRequestAcceptSwitch.setChecked(true);
						groupPostSwitch.setChecked(true);
						groupPostLikesSwitch.setChecked(true);
						groupPostCommentSwitch.setChecked(true);
						groupPostCommentLikesSwitch.setChecked(true);
						inviteGroupSwitch.setChecked(true);
						earnBonusSwitch.setChecked(true);
						recruitSwitch.setChecked(true);
						newStarLevelSwitch.setChecked(true);
						newStarSwitch.setChecked(true);
						newBadgeSwitch.setChecked(true);
						masterNotificationSwitch.setChecked(true);
						influencersWallPostSwitch.setChecked(true);

						// Checked sends '0' and unchecked sends '1'. Every branch in this switch
						// uses this same inverted encoding.
						settingTask = new ChangeNotificationTask(this, userId,
								"all", "0");
						settingTask.execute(new String[0]);
					} else {
						// Turning everything off follows the same steps as turning it on, but with
						// false and 'all'/'1'.
						LinkUtils.isEnabledLogging = true;

						wallPostSwitch.setChecked(false);
						likeSwitch.setChecked(false);
						commentPostSwitch.setChecked(false);
						commentLikesSwitch.setChecked(false);
						connRequestSwitch.setChecked(false);
						connRequestAcceptSwitch.setChecked(false);
						groupPostSwitch.setChecked(false);
						groupPostLikesSwitch.setChecked(false);
						groupPostCommentSwitch.setChecked(false);
						groupPostCommentLikesSwitch.setChecked(false);
						inviteGroupSwitch.setChecked(false);
						earnBonusSwitch.setChecked(false);
						recruitSwitch.setChecked(false);
						newStarLevelSwitch.setChecked(false);
						newStarSwitch.setChecked(false);
						newBadgeSwitch.setChecked(false);
						masterNotificationSwitch.setChecked(false);
						influencersWallPostSwitch.setChecked(false);

						settingTask = new ChangeNotificationTask(this, userId,
								"all", "1");
						settingTask.execute(new String[0]);
					}
				}
				break;
			case R.id.togglebuttonWallPost:
				
				// Each single switch sends its own setting key with '0' for on and '1' for off.
				// For example, turning likes on sends ('likes', '0') and turning it off sends
				// ('likes', '1').
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"wall_post", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"wall_post", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonLike:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"likes", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"likes", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonCommentPost:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"comment_post", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"comment_post", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonCommentLikes:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"comment_likes", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"comment_likes", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonConnRequest:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"connection_request", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"connection_request", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonConnRequestAccept:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"connection_req_accepted", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"connection_req_accepted", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonGroupPost:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"group_post", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"group_post", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonGroupPostLikes:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"group_post_likes", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"group_post_likes", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonGroupPostComment:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"group_post_comment", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"group_post_comment", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonGroupPostCommentLikes:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"group_post_comment_likes", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"group_post_comment_likes", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonInviteGroup:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"invitation_group", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"invitation_group", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonEarnbonusPoint:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"bonus_points", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"bonus_points", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonRecruit:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"new_recruiter", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"new_recruiter", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonNewStarLevel:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"new_star_level_earn", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"new_star_level_earn", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonNewStar:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"new_star_earn", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"new_star_earn", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonNewBagde:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"new_badge_earn", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"new_badge_earn", "1");
					settingTask.execute(new String[0]);
				}
				break;
			// master_notification is handled here as one more single setting. It is separate from
			// controlSwitch and takes part in the all-on and none-on checks like the others.
			case R.id.togglebuttonMasterNotification:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"master_notification", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"master_notification", "1");
					settingTask.execute(new String[0]);
				}
				break;
			case R.id.togglebuttonInfluencersWallPost:
				if (isChecked) {
					settingTask = new ChangeNotificationTask(this, userId,
							"influencer_post", "0");
					settingTask.execute(new String[0]);
				} else {
					settingTask = new ChangeNotificationTask(this, userId,
							"influencer_post", "1");
					settingTask.execute(new String[0]);
				}
				break;
			}
		}
	}

	
}
