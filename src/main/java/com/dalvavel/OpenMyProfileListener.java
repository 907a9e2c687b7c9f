/*
 * Starts ActivityMyProfile on click with a plain intent, just as OpenOwnProfileListener,
 * OpenProfileListener and OpenUserProfileListener do.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenMyProfileListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	OpenMyProfileListener(ActivityBase activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityMyProfile.class);
		activity.startActivity(intent);
	}
}
