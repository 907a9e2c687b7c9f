/*
 * Opens ActivityPersonal with the profile's interests in the "personal" extra, using request code
 * 9 so the edited interests return through ActivityMyProfile's onActivityResult.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class PersonalClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	PersonalClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile, ActivityPersonal.class);
		intent.putExtra("personal", profile.profileDetails.interests);
		profile.startActivityForResult(intent, 9);
	}
}
