/*
 * Submits the athlete profile form. It copies the grad-year text and the zip text into activity
 * fields and saves step "3". It then checks the required fields in order and either reports the
 * first empty one or starts RegisterTask.
 */
package com.dalvavel;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;
import module.common.config.LinkUtils;
import module.profile2.RegisterTask;

class SubmitProfileClickListener implements View.OnClickListener {
		final ActivityCurrentAthelete activity;

		SubmitProfileClickListener(ActivityCurrentAthelete athelete) {
			activity = athelete;
		}

		@Override
		public void onClick(View v) {
			// These copies and the step write happen before validation, so they stay in place even
			// when a field is missing.
			activity.birthdate = activity.collegeGradText.getText().toString();
			activity.whatAreText = activity.zipEdit.getText().toString();
			SharedPreferences.Editor spe = activity.prefs.edit();
			spe.putString("steps", "3");
			spe.commit();
			
			if(activity.schoolText.getText().toString().equals("")){
				Toast.makeText(activity, "Please select school.", Toast.LENGTH_SHORT).show();
			}else if(activity.sportText.getText().toString().equals("")){
				Toast.makeText(activity, "Please select at least one sport.", Toast.LENGTH_SHORT).show();
			}else if(activity.collegeGradText.getText().toString().equals("")){
				Toast.makeText(activity, "Please select Graduation Year.", Toast.LENGTH_SHORT).show();
			}else if(activity.zipEdit.getText().toString().equals("")){
				// Only the zip error is shown on the field itself, with focus moved there; the
				// other checks use toasts.
				activity.zipEdit.setError(LinkUtils.fromHtml(LinkUtils.decodeSpecialChars("<font color='red'>Please enter zip code.</font>")));
				activity.zipEdit.requestFocus();
			}else{
				activity.registerTask =  new RegisterTask(activity,activity.zipCode,activity.athleteName,activity.selectedSportsText,activity.birthdate,activity.whatAreText,activity.carrierText,activity.imagePath);
				activity.registerTask.execute();
			}
		}
		
	}
