/*
 * Each timer run posts a PollingRunnable to the stored Handler, so the profile load starts on the
 * handler's thread.
 */
package com.dalvavel;

import android.os.Handler;

import java.util.TimerTask;

class PollingTimerTask extends TimerTask
{
	final ActivityBase activity;
	private final Handler handler;
	
	PollingTimerTask(ActivityBase activity, Handler handler)
	{
		this.activity = activity;
		this.handler = handler;
	}
	
	public void run()
	{
		handler.post(new PollingRunnable(this));
	}
}
