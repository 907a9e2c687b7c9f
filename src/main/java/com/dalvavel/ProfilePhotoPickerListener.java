/*
 * Connects ActivityUploadProfilePhoto to the shared photo source dialog: the camera, the holder
 * file and the pick request code each come straight from that activity.
 */
package com.dalvavel;

import java.io.File;

/**
 * The photo button of ActivityUploadProfilePhoto (see PhotoSourceDialogListener).
 */
class ProfilePhotoPickerListener extends PhotoSourceDialogListener {

    final ActivityUploadProfilePhoto activity;

    ProfilePhotoPickerListener(ActivityUploadProfilePhoto activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    void launchCamera() {
        activity.launchCamera();
    }

    @Override
    File holderFile() {
        // Called on each library tap, just before the pick starts.
        return activity.createHolderFile();
    }

    @Override
    int pickRequestCode() {
        return ActivityUploadProfilePhoto.pickRequest;
    }
}
