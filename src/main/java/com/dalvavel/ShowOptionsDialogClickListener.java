/*
 * Shows a new DeactivateAccountDialog over the deactivate screen on each click. The screen itself
 * stays open underneath.
 */
package com.dalvavel;

import android.view.View;

class ShowOptionsDialogClickListener implements View.OnClickListener {
    
    final ActivityDeactivate activity;

    ShowOptionsDialogClickListener(ActivityDeactivate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new module.common.dialog.DeactivateAccountDialog(activity).show();
    }
}
