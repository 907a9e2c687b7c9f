/*
 * Opens a LogoutDialog over ActivityAthletePursuits on each click; nothing else is read or changed
 * here.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.LogoutDialog;

class ShowPursuitsDialogClickListener implements View.OnClickListener {
    final ActivityAthletePursuits activity;

    ShowPursuitsDialogClickListener(final ActivityAthletePursuits activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        new LogoutDialog(activity).show();
    }
}
