/*
 * Makes the same launch as CoverPhotoClickListener: ActivityUploadCoverPhoto2 gets aboutCoverUrl
 * as "photo" with request code 4, so both buttons share one result path in ActivityMyProfile.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class CoverPhotoEditClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	CoverPhotoEditClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile, ActivityUploadCoverPhoto2.class);
		intent.putExtra("photo", profile.profileDetails.aboutCoverUrl);
		profile.startActivityForResult(intent, 4);
	}
}
