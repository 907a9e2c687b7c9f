/*
 * Opens the push notification settings screen; settings is not finished, so back navigation
 * returns to it.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SettingsPushNotificationListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsPushNotificationListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        Intent pIntent = new Intent(settings, ActivityPushNotification.class);
        settings.startActivity(pIntent);
    }
}
