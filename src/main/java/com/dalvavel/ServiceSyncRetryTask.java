package com.dalvavel;

import android.util.Log;

import java.util.TimerTask;

import module.common.config.LinkUtils;

/**
 * Starts a new UserPointsTask for the current user only while LinkUtils.isActive is true.
 * Otherwise it logs.
 */
class ServiceSyncRetryTask extends TimerTask
{
	final ActivityBase activity;
	
	ServiceSyncRetryTask(ActivityBase activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		if(LinkUtils.isActive)
		{
			Log.d("FROM ASYNCTASK SERVICE", "WNATUSERPONT TRUE");
			// Each run overwrites activity.syncTask with a new task.
			activity.syncTask = activity.new UserPointsTask(activity.getApplicationContext(), activity.userInfo.userId, activity.userInfo.userType);
			activity.syncTask.execute(new String[0]);
		}
		else
		{
			Log.d("FROM ASYNCTASK SERVICE", "WNATUSERPONT FALSE");
		}
	}
}
