package com.dalvavel;

import android.view.View;
import module.common.dialog.LogoutDialog;

/**
 * {@link View.OnClickListener} in the photo upload screens.
 * Opens the logout dialog.
 */
class CoverPhotoDialogClickListener implements View.OnClickListener {

    final ActivityBase activity;

    CoverPhotoDialogClickListener( ActivityBase activity )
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
