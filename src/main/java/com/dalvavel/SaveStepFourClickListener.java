/*
 * Records step "4" in the activity's preferences, then starts LaunchActivityTask with the zip code
 * and "3", keeping the task in userSession.
 */
package com.dalvavel;

import android.content.SharedPreferences;
import android.view.View;
import module.launch.LaunchActivityTask;

class SaveStepFourClickListener implements View.OnClickListener {
		final ActivityCurrentAthelete1 activity;

		SaveStepFourClickListener(ActivityCurrentAthelete1 athelete) {
			activity = athelete;
		}

		@Override
		public void onClick(View v) {
			SharedPreferences.Editor spe = activity.prefs.edit();
			spe.putString("steps", "4");
			// commit() writes synchronously, so the step is stored before the task starts.
			spe.commit();
			
			 activity.userSession = new LaunchActivityTask( activity,  activity.zipCode, "3");
			 activity.userSession.execute();
		}
		
	}
