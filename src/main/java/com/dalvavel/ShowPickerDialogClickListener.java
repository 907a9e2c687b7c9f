/*
 * On click, shows a new LogoutDialog for the fitness apps screen. A separate dialog is created
 * every time.
 */
package com.dalvavel;

import android.view.View;

class ShowPickerDialogClickListener implements View.OnClickListener {
    
    final ActivityFitnessApps activity;

    ShowPickerDialogClickListener(ActivityFitnessApps activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new module.common.dialog.LogoutDialog(activity).show();
    }
}
