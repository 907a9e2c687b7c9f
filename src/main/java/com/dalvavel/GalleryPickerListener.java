/*
 * Connects PhotoSourceDialogListener's photo-source dialog to ActivityUploadGallery: the camera
 * choice calls the activity's launchCamera, and a library pick goes to the activity's temp holder
 * file under that class's static pickRequestCode.
 */
package com.dalvavel;

import java.io.File;

/**
 * The photo button of ActivityUploadGallery (see PhotoSourceDialogListener).
 */
class GalleryPickerListener extends PhotoSourceDialogListener {

    final ActivityUploadGallery activity;

    GalleryPickerListener(ActivityUploadGallery activity) {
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
        return ActivityUploadGallery.pickRequestCode;
    }
}
