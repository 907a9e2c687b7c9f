/*
 * Starts ActivityMyProfile on click with a plain intent and no extras, the same as
 * OpenMyProfileListener and OpenProfileListener.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenUserProfileListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	OpenUserProfileListener(ActivityBase activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityMyProfile.class);
		activity.startActivity(intent);
	}
}
