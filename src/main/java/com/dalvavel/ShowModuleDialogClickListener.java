package com.dalvavel;

import android.view.View;

import module.common.dialog.LogoutDialog;

/**
 * Creates a new LogoutDialog for the personal screen on every click and shows it; no reference is
 * kept, so each tap opens a fresh dialog.
 */
class ShowModuleDialogClickListener implements View.OnClickListener {
    final ActivityPersonal activity;

    ShowModuleDialogClickListener(ActivityPersonal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogoutDialog ld = new LogoutDialog(activity);
        ld.show();
    }
}
