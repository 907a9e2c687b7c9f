/*
 * Connects PhotoSourceDialogListener's photo-source dialog to ActivityUploadCoverPhoto2: the
 * camera choice calls the activity's launchCamera, and a library pick goes to the activity's temp
 * holder file under that class's static pickRequestCode.
 */
package com.dalvavel;

import java.io.File;

/**
 * The photo button of ActivityUploadCoverPhoto2 (see PhotoSourceDialogListener).
 */
class CoverPhotoTwoPickerListener extends PhotoSourceDialogListener {

    final ActivityUploadCoverPhoto2 activity;

    CoverPhotoTwoPickerListener(ActivityUploadCoverPhoto2 activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    void launchCamera() {
        activity.launchCamera();
    }

    @Override
    File holderFile() {
        return activity.getTempHolderFile();
    }

    @Override
    int pickRequestCode() {
        return ActivityUploadCoverPhoto2.pickRequestCode;
    }
}
