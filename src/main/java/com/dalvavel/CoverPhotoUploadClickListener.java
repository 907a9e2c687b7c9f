/*
 * Opens ActivityUploadCoverPhoto on click, passing the current cover URL as the "photo" extra so
 * the upload screen starts from the existing image.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class CoverPhotoUploadClickListener implements View.OnClickListener {

	final ActivityMyProfile activity;
	
	CoverPhotoUploadClickListener(ActivityMyProfile activity){
		this.activity = activity;
	}


	@Override
	public void onClick(View arg0) {
		// Call the upload cover photo activity.
		Intent upCoverPhoto = new Intent(activity, ActivityUploadCoverPhoto.class);
		upCoverPhoto.putExtra("photo", activity.profileDetails.coverUrl);
		// Request code 3 comes back to the activity's onActivityResult with this screen's result,
		// which keeps it apart from the codes 5 and 15 used by the sibling listeners.
		activity.startActivityForResult(upCoverPhoto, 3);
	}
}
