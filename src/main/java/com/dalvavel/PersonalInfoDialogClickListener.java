package com.dalvavel;

import android.view.View;

import module.common.dialog.LogoutDialog;

/**
 * An anonymous `View.OnClickListener` that displays the logout dialog.
 * @see ActivityPersonalInfo
 * @see LogoutDialog
 */
class PersonalInfoDialogClickListener implements View.OnClickListener {

    final ActivityPersonalInfo owner;

    PersonalInfoDialogClickListener(ActivityPersonalInfo owner) {
        this.owner = owner;
    }

    /**
     * Builds a new LogoutDialog on every click, with the personal info activity as its context.
     */
    @Override
    public void onClick(View v) {
        LogoutDialog dialog = new LogoutDialog(owner);
        dialog.show();
    }
}
