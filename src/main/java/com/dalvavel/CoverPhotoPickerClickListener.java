/*
 * Each click builds and shows a dialog from dialog_profile_picture with no title and a transparent
 * background. It then wires the four buttons to listeners, and each listener receives this picker
 * and the dialog. The camera, library and cancel handlers close the dialog; the video button is
 * hidden before it is wired.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * {@link View.OnClickListener} of ActivityUploadCoverPhoto.
 * Shows a dialog to take a photo or pick one from the library.
 */
class CoverPhotoPickerClickListener implements View.OnClickListener {

    final ActivityUploadCoverPhoto activity;

    CoverPhotoPickerClickListener( ActivityUploadCoverPhoto activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is made on every click, so nothing from an earlier dialog is reused.
        final Dialog pictureDialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, or the platform throws.
        pictureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pictureDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pictureDialog.setContentView(R.layout.dialog_profile_picture);

        final Button fromLibrary = (Button)pictureDialog.findViewById(R.id.buttonFromLibrary);
        Button takePhoto = (Button)pictureDialog.findViewById(R.id.buttonTakePhoto);
        Button takeVideo = (Button)pictureDialog.findViewById(R.id.buttonTakeVideo);
        // The video button still gets a listener below, but it cannot be tapped while it is GONE.
        takeVideo.setVisibility(View.GONE);
        final Button cancel = (Button)pictureDialog.findViewById(R.id.buttonCancel);

        // The listeners reach the activity through this picker's activity field.
        takePhoto.setOnClickListener(new CoverPhotoCapturePhotoListener(this, pictureDialog));

        takeVideo.setOnClickListener(new CoverPhotoVideoClickListener(this, pictureDialog));

        fromLibrary.setOnClickListener(new CoverPhotoLibraryClickListener(this, pictureDialog));

        cancel.setOnClickListener(new CoverPhotoPickerCancelListener(this, pictureDialog));

        pictureDialog.show();

    }
}
