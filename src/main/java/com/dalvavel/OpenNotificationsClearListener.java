/*
 * Clears notifications and then opens the notification list. It sets LinkUtils.isActive to false,
 * hides the badge layout and shows the notification layout, empties the stored notifications in
 * UserDatabase, starts a UserTask for the account, and finally starts ActivityNotificationList.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;
import module.common.task.UserTask;
import module.database.UserDatabase;

class OpenNotificationsClearListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	OpenNotificationsClearListener(ActivityBase activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// The sync timer tasks in this package check this flag, and they only log while it is
		// false.
		LinkUtils.isActive = false;
		activity.notificationBadgeLayout.setVisibility(View.GONE);
		activity.notificationLayout.setVisibility(View.VISIBLE);
		UserDatabase userDatabase = UserDatabase.getInstance(activity);
		userDatabase.open();
		userDatabase.clearNotifications();
		userDatabase.close();
		new UserTask(activity, activity.accountId, activity.accountKey).execute(new String[0]);
		Intent intent = new Intent(activity, ActivityNotificationList.class);
		activity.startActivity(intent);
	}
}
