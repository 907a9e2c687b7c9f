/*
 * Opens the account info screen from settings; settings is not finished, so it stays on the back
 * stack beneath it.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SettingsAccountInfoListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsAccountInfoListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        Intent accountIntent = new Intent(settings,
                ActivityAccountInfo.class);
        settings.startActivity(accountIntent);
    }
}
