package com.dalvavel;

import android.view.View;
import module.common.dialog.LogoutDialog;

/**
 * {@link View.OnClickListener} in ActivityUploadCoverPhoto.
 * Opens the logout dialog.
 */
class CoverPhotoDialogClickListener implements View.OnClickListener {

    final ActivityUploadCoverPhoto activity;

    CoverPhotoDialogClickListener( ActivityUploadCoverPhoto activity )
    {
        this.activity = activity;
    }

    /**
     * Builds a new LogoutDialog on every click, and this listener keeps no reference to it.
     */
    @Override
    public void onClick(View v){
        LogoutDialog dialog = new LogoutDialog(activity);
        dialog.show();
    }
}
