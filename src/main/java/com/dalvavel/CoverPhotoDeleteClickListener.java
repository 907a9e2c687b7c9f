/*
 * On click it hides the preview and sets result code 1 with an empty intent. It then starts a
 * ProfileUploadTask for the activity's user and image path, with the "main" slot and the "delete"
 * action.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;
import module.profile3.ProfileUploadTask;

/**
 * {@link View.OnClickListener} of ActivityUploadCoverPhoto that hides the preview and deletes the main cover photo.
 */
class CoverPhotoDeleteClickListener implements View.OnClickListener {

    final ActivityUploadCoverPhoto activity;

    CoverPhotoDeleteClickListener( ActivityUploadCoverPhoto activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){

        activity.previewLayout.setVisibility(View.GONE);
        Intent returnIntent = new Intent();
        // setResult only records the result; the caller receives code 1 once this activity
        // finishes.
        activity.setResult(1, returnIntent);
        final ProfileUploadTask listener = new ProfileUploadTask(activity, activity.userId, "main", activity.imagePath, "delete");
        listener.execute(new String[0]);
    }
}
