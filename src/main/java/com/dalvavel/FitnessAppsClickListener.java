/*
 * Opens ActivityFitnessApps with the profile's fitnessApps in the "fitness" extra, using request
 * code 12 so the edited list returns through ActivityMyProfile's onActivityResult.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class FitnessAppsClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	FitnessAppsClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile, ActivityFitnessApps.class);
		intent.putExtra("fitness", profile.profileDetails.fitnessApps);
		profile.startActivityForResult(intent, 12);
	}
}
