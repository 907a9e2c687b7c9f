/*
 * Shows a new LogoutDialog built on the profile activity each time the view is tapped. No
 * reference to the dialog is kept.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.LogoutDialog;

class ShowDialogClickListener4 implements View.OnClickListener {
    final ActivityMyProfile activity;

    ShowDialogClickListener4(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogoutDialog logoutDialog = new LogoutDialog(activity);
        logoutDialog.show();
    }
}
