/*
 * Opens a new LogoutDialog bound to the profile activity on each tap. The dialog is not kept in a
 * field, so nothing in this class can dismiss it later.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.LogoutDialog;

/**
 * Shows the logout dialog.
 */
@SuppressWarnings("WeakerAccess")
class ShowDialogClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ShowDialogClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        LogoutDialog cdd = new LogoutDialog(profile);
        cdd.show();
    }
}
