package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.profile3.ProfileUploadTask;

/**
 * The preview's close button: hides the preview, sets result code 1 and deletes the "profile"
 * photo on the server.
 */
class ProfilePhotoDeleteListener implements View.OnClickListener {

    final ActivityUploadProfilePhoto activity;

    ProfilePhotoDeleteListener(ActivityUploadProfilePhoto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewLayout.setVisibility(View.GONE);
        activity.setResult(1, new Intent());
        new ProfileUploadTask(activity, activity.accountId, "profile", activity.imagePath, "delete").execute(new String[0]);
    }
}
