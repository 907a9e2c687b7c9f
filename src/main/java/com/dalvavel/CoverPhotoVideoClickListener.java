/*
 * Starts the system picker for videos from external media storage, reporting back to the cover
 * photo activity under its videoRequestCode, then closes the source dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * The picture dialog's video button: picks a video, whose path onActivityResult records under
 * videoRequestCode.
 */
class CoverPhotoVideoClickListener implements View.OnClickListener {
    final CoverPhotoPickerClickListener picker;
    private final Dialog dialog;

    CoverPhotoVideoClickListener(CoverPhotoPickerClickListener picker, Dialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        picker.activity.startActivityForResult(intent, picker.activity.videoRequestCode);
        // Dismissed after the picker is launched, so the dialog is gone when the result returns.
        dialog.dismiss();
    }
}
