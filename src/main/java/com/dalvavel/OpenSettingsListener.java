/*
 * Starts ActivitySettings on click with a plain intent and no extras; OpenPreferencesListener
 * starts the same activity the same way.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	OpenSettingsListener(ActivityBase activity)
	{
		this.activity = activity;
	}
		public void onClick(View v)
		{
			Intent intent = new Intent(activity, ActivitySettings.class);
			activity.startActivity(intent);
		}
}
