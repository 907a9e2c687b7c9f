/*
 * Goes to ActivityHome with FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing
 * home instance, and then finishes the current activity.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenHomeListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	OpenHomeListener(ActivityBase activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityHome.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
