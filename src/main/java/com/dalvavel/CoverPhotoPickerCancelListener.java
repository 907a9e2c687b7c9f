/*
 * Cancel button of the picture dialog built by CoverPhotoPickerClickListener. Closing the dialog
 * is its only action, and the stored picker is not read here.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

/**
 * {@link View.OnClickListener} listener for canceling the dialog of the ActivityUploadCoverPhoto.
 */
class CoverPhotoPickerCancelListener implements View.OnClickListener {
    final CoverPhotoPickerClickListener picker;
    private final Dialog dialog;

    CoverPhotoPickerCancelListener(CoverPhotoPickerClickListener picker, Dialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
