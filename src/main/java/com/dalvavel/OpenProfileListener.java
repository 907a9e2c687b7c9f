/*
 * Starts ActivityMyProfile on click with a plain intent and no extras, the same as
 * OpenOwnProfileListener and OpenUserProfileListener.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenProfileListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	OpenProfileListener(ActivityBase activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityMyProfile.class);
		activity.startActivity(intent);
	}
}
