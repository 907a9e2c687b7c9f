/*
 * Starts ActivityUploadProfilePhoto with the current profileData.imageUrl as the "photo" extra and
 * request code 5, so the result returns to the profile's onActivityResult under code 5.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class ProfilePhotoUploadClickListener implements View.OnClickListener {
    final ActivityOtherProfile profile;

    ProfilePhotoUploadClickListener(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent uploadIntent = new Intent(profile, ActivityUploadProfilePhoto.class);
        uploadIntent.putExtra("photo", profile.profileData.imageUrl);
        profile.startActivityForResult(uploadIntent, 5);
    }
}
