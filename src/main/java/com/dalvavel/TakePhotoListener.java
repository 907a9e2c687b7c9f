/*
 * Photo button of the media picker dialog. It asks the post screen to launch the camera, then
 * dismisses the dialog and clears any previous preview.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

class TakePhotoListener implements View.OnClickListener {
    final ProfilePictureDialogListener parent;
    private final Dialog dialog;

    TakePhotoListener(ProfilePictureDialogListener listener, Dialog dlg) {
        parent = listener;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        try {
            parent.wall.launchCamera();
            dialog.dismiss();
            parent.wall.previewLayout.setVisibility(View.GONE);
            parent.wall.selectedImageView.setImageDrawable(null);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(parent.wall,
                           "Opps!, Your device doesn't support capturing images!",
                           Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
}
