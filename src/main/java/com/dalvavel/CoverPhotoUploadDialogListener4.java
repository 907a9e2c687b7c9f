/*
 * Confirm action for a BaseDialog on ActivityUploadCoverPhoto. It closes the dialog first, then
 * starts a ProfileUploadTask for the "main" slot with the activity's user id and image path, an
 * empty action string and the progress bar.
 */
package com.dalvavel;

import android.view.View;
import module.common.dialog.BaseDialog;
import module.profile3.ProfileUploadTask;

/**
 * Dismisses the dialog and uploads the photo as main cover photo.
 */
class CoverPhotoUploadDialogListener4 implements View.OnClickListener {
    final ActivityUploadCoverPhoto activity;
    private final BaseDialog dialog;

    CoverPhotoUploadDialogListener4(ActivityUploadCoverPhoto activity, BaseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Unlike the delete listeners, this passes an empty action and hands over the progress
        // bar.
        final ProfileUploadTask listener = new ProfileUploadTask(activity, activity.userId, "main", activity.imagePath, "", activity.progressBar);
        listener.execute(new String[0]);
    }
}
