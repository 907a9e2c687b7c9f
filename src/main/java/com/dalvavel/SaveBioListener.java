/*
 * Saves the bio from the background screen. It hides the keyboard, URL-encodes bioEdit's text and
 * starts a ProfileUpdateTask for athleteId with the field name bio and the activity's progress
 * bar. The task is kept on the activity as athleteProfile.
 */
package com.dalvavel;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;
import module.profile3.ProfileUpdateTask;

class SaveBioListener implements View.OnClickListener
{
	final ActivityBackground activity;
	
	SaveBioListener(ActivityBackground activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(activity.bioEdit.getWindowToken(), 0);
		String enteredText = LinkUtils.encodeUrlParam(activity.bioEdit.getText().toString());
		activity.athleteProfile = new ProfileUpdateTask(activity, activity.athleteId, "bio", enteredText, activity.progressBar);
		activity.athleteProfile.execute(new String[0]);
	}
}
