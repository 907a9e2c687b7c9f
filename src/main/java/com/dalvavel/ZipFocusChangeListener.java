/*
 * Starts a ZipLookupTask for the zip field's text, handing it the alert, progress and edit views
 * to update, and keeps the task in profileData.
 */
package com.dalvavel;

import android.view.View;
import module.location.ZipLookupTask;

class ZipFocusChangeListener implements View.OnFocusChangeListener {
		final ActivityCurrentAthelete activity;

		ZipFocusChangeListener(ActivityCurrentAthelete athelete) {
			activity = athelete;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			
			// look up the entered zip code once the field loses focus
			if(!hasFocus){
				// The old alert is hidden on every loss of focus, even when the field is empty and
				// no lookup starts.
				activity.zipAlertText.setVisibility(View.GONE);
				if(!activity.zipEdit.getText().toString().equals("")){
					// The progress view is shown before the task starts, and the task receives
					// zipProgress.
					activity.zipProgress.setVisibility(View.VISIBLE);
					activity.profileData =  new ZipLookupTask(activity,activity.zipEdit.getText().toString(),activity.zipAlertText,activity.zipProgress,activity.zipEdit,null);
					activity.profileData.execute();
				}
			}
		}
		
	}
