/*
 * Starts the same bio editor as BackgroundClickListener: ActivityBackground, with the current bio
 * as "bio" and request code 1 for the result.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class BioClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	BioClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile, ActivityBackground.class);
		intent.putExtra("bio", profile.profileDetails.bio);
		profile.startActivityForResult(intent, 1);
	}
}
