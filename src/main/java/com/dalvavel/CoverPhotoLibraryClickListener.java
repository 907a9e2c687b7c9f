package com.dalvavel;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * The picture dialog's "from library" button: the picked picture is cropped into the screen's
 * holder file, which onActivityResult reads under pickRequestCode.
 */
class CoverPhotoLibraryClickListener implements View.OnClickListener {
    final CoverPhotoPickerClickListener picker;
    private final Dialog dialog;

    CoverPhotoLibraryClickListener(CoverPhotoPickerClickListener picker, Dialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", true);
        File holder = picker.activity.getTempHolderFile();
        if (holder != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(holder));
        }
        picker.activity.startActivityForResult(intent, ActivityUploadCoverPhoto.pickRequestCode);
        dialog.dismiss();
    }
}
