/*
 * Shows a LogoutDialog built on the owning personal-info activity each time the attached view is
 * clicked.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.LogoutDialog;

class ShowInfoDialogClickListener implements View.OnClickListener {
    final ActivityInternationalPersonalInfo owner;

    ShowInfoDialogClickListener(ActivityInternationalPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new LogoutDialog(
                owner).show();
    }
}
