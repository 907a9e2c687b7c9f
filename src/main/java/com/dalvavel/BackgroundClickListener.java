/*
 * Opens ActivityBackground with the profile's bio in the "bio" extra, using request code 1 so the
 * edited bio returns through ActivityMyProfile's onActivityResult.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class BackgroundClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	BackgroundClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile, ActivityBackground.class);
		intent.putExtra("bio", profile.profileDetails.bio);
		profile.startActivityForResult(intent, 1);
	}
}
