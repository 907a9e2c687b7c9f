/*
 * Records step "3" in the activity's preferences, then starts LaunchActivityTask with the zip code
 * and "2", keeping the task in userSession.
 */
package com.dalvavel;

import android.content.SharedPreferences;
import android.view.View;
import module.launch.LaunchActivityTask;

class SaveStepThreeClickListener implements View.OnClickListener {
		final ActivityCurrentAthelete activity;

		SaveStepThreeClickListener(ActivityCurrentAthelete athelete) {
			activity = athelete;
		}

		@Override
		public void onClick(View v) {
		
			SharedPreferences.Editor spe = activity.prefs.edit();
			spe.putString("steps", "3");
			// commit() finishes the write before the task is created.
			spe.commit();
			 activity.userSession = new LaunchActivityTask( activity,  activity.zipCode, "2");
			 activity.userSession.execute();
		}
		
	}
