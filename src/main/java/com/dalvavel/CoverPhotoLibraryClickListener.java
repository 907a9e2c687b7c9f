package com.dalvavel;

import android.app.Dialog;
import android.view.View;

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
        PickFromLibraryClickListener.pick(picker.activity, picker.activity.getTempHolderFile(),
                ActivityUploadCoverPhoto.pickRequestCode);
        dialog.dismiss();
    }
}
