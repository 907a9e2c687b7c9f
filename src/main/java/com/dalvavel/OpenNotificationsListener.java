/*
 * Starts ActivityNotificationList on click without extras. Unlike OpenNotificationsClearListener,
 * it leaves the badge and the stored notifications alone.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenNotificationsListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	OpenNotificationsListener(ActivityBase activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityNotificationList.class);
		activity.startActivity(intent);
	}
}
