/*
 * Shows the logout dialog over ActivityPersonalInfo2. A new LogoutDialog is built on each click.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.LogoutDialog;

class PersonalInfo2DialogClickListener implements View.OnClickListener {

    final ActivityPersonalInfo2 owner;

    PersonalInfo2DialogClickListener(ActivityPersonalInfo2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        LogoutDialog dialog = new LogoutDialog(owner);
        dialog.show();
    }
}
