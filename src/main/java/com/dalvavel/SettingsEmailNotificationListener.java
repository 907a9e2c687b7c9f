/*
 * Opens the email notification settings screen; settings is not finished, so returning from that
 * screen comes back here.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SettingsEmailNotificationListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsEmailNotificationListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        Intent emailNotification = new Intent(settings,
                ActivityEmailNotification.class);
        settings.startActivity(emailNotification);
    }
}
