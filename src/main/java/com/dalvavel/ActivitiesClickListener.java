/*
 * Opens ActivityActivitiesAndSocieties with the profile's current activities in the "act" extra,
 * using request code 11 so the edited value returns through ActivityMyProfile's onActivityResult.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class ActivitiesClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	ActivitiesClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile, ActivityActivitiesAndSocieties.class);
		intent.putExtra("act", profile.profileDetails.activities);
		profile.startActivityForResult(intent, 11);
	}
}
