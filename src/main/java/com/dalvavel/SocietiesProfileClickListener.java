/*
 * Opens ActivityOtherProfile on click, always with id "29205" and usertype "j", whatever view was
 * clicked.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SocietiesProfileClickListener implements View.OnClickListener {
	
	final ActivityActivitiesAndSocieties activity;
	SocietiesProfileClickListener(ActivityActivitiesAndSocieties activityActivitiesAndSocieties) {
		activity = activityActivitiesAndSocieties;
	}
	
	public void onClick(View v) {
		Intent link = new Intent(activity, ActivityOtherProfile.class);
		link.putExtra("id", "29205");
		link.putExtra("usertype", "j");
		activity.startActivity(link);
	}
}
