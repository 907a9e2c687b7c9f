/*
 * On click, starts ActivityAccountInfo from ActivityBackground with a plain intent that has no
 * extras, and the current activity stays open.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class BackgroundAccountInfoListener implements View.OnClickListener
{
	final ActivityBackground activity;
	
	BackgroundAccountInfoListener(ActivityBackground activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityAccountInfo.class);
		activity.startActivity(intent);
	}
}
