/*
 * Handles the camera button of the picture dialog built by CoverPhotoPickerClickListener. It asks
 * the picker's activity to launch the camera and then closes the dialog. If no activity can handle
 * the camera request, it shows a short toast and still closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

/**
 * {@link View.OnClickListener} listener for taking a photo with camera.
 */
class CoverPhotoCapturePhotoListener implements View.OnClickListener {
    final CoverPhotoPickerClickListener picker;
    private final Dialog dialog;

    CoverPhotoCapturePhotoListener(CoverPhotoPickerClickListener picker, Dialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The catch below runs only if launchCamera lets an ActivityNotFoundException escape;
            // dismiss is skipped in that case.
            picker.activity.launchCamera();
            dialog.dismiss();
        }
        catch (ActivityNotFoundException anfe) {
            Toast toast = Toast
                    .makeText(picker.activity, "Opps!, Your device doesn't support capturing images!", Toast.LENGTH_SHORT);
            toast.show();
            dialog.dismiss();
        }
    }
}
