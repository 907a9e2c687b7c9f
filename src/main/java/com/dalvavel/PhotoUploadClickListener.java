/*
 * Opens ActivityUploadProfilePhoto with the current imageUrl as "photo". The result returns to the
 * activity under request code 5, distinct from the cover upload's 3.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class PhotoUploadClickListener implements View.OnClickListener {
	
	final ActivityMyProfile activity;
	
	PhotoUploadClickListener(ActivityMyProfile activity){
		this.activity = activity;
	}


	@Override
	public void onClick(View arg0) {
		// Call the upload profile photo activity.
		Intent upProPhoto = new Intent(activity, ActivityUploadProfilePhoto.class);
		upProPhoto.putExtra("photo", activity.profileDetails.imageUrl);
		activity.startActivityForResult(upProPhoto, 5);
	}
}
