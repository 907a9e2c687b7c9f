/*
 * Opens ActivityUploadCoverPhoto with request code 3, so its result comes back to the profile's
 * onActivityResult under that code.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class CoverPhotoUploadClickListener2 implements View.OnClickListener {
    final ActivityOtherProfile profile;

    CoverPhotoUploadClickListener2(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent uploadIntent = new Intent(profile, ActivityUploadCoverPhoto.class);
        profile.startActivityForResult(uploadIntent, 3);
    }
}
