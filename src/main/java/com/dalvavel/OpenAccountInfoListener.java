/*
 * Starts ActivityAccountInfo from the pursuits screen on click with no extras, and the pursuits
 * activity is not finished, so it stays underneath.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenAccountInfoListener implements View.OnClickListener
{
	final ActivityAthletePursuits activity;
	
	OpenAccountInfoListener(ActivityAthletePursuits activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityAccountInfo.class);
		activity.startActivity(intent);
	}
}
