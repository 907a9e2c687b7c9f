/*
 * Video button of the media picker dialog. It opens a picker over external video media with the
 * result coming back under REQUEST_PICK_VIDEO, then closes the dialog and clears the preview.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class TakeVideoListener implements View.OnClickListener {
    final ProfilePictureDialogListener parent;
    private final Dialog dialog;

    TakeVideoListener(ProfilePictureDialogListener listener, Dialog dlg) {
        parent = listener;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                                   MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        parent.wall.startActivityForResult(intent, parent.wall.REQUEST_PICK_VIDEO);
        dialog.dismiss();
        parent.wall.previewLayout.setVisibility(View.GONE);
        parent.wall.selectedImageView.setImageDrawable(null);
    }
}
