/*
 * Starts a cropping gallery pick for the wall post screen reached through
 * ProfilePictureDialogListener. It then closes the picture dialog and clears the old preview, and
 * the screen waits for the new pick in onActivityResult.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Picks a picture from the device library. The picked picture is cropped into the screen's
 * temporary file, which onActivityResult reads under REQUEST_PICK_PHOTO.
 */
class PickFromLibraryListener implements View.OnClickListener {
    final ProfilePictureDialogListener parent;
    private final Dialog dialog;

    PickFromLibraryListener(ProfilePictureDialogListener listener, Dialog dlg) {
        parent = listener;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra("crop", "true");
        File temp = parent.wall.createTempFile();
        // When no temp file is available, the intent carries no output target.
        if (temp != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
        }
        parent.wall.startActivityForResult(intent, ActivityPostOnWall.REQUEST_PICK_PHOTO);
        dialog.dismiss();
        // The preview is hidden and its image is dropped as soon as the pick starts, before any
        // result arrives.
        parent.wall.previewLayout.setVisibility(View.GONE);
        parent.wall.selectedImageView.setImageDrawable(null);
    }
}
