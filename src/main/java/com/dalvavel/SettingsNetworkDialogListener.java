/*
 * Shows the logout dialog only when LinkUtils reports a network connection; otherwise it shows a
 * long "No internet connection." toast and does nothing else.
 */
package com.dalvavel;

import android.view.View;
import android.widget.Toast;

import module.common.dialog.LogoutDialog;
import module.common.config.LinkUtils;

class SettingsNetworkDialogListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsNetworkDialogListener(ActivitySettings settings) {
        this.settings = settings;
    }


    @Override
    public void onClick(View view) {
        if (LinkUtils.isNetworkConnected(settings)) {
            new LogoutDialog(settings).show();
        } else {
            Toast toast = Toast.makeText(settings,
                    "No internet connection.",
                    Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
