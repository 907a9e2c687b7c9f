/*
 * Opens the deactivate screen from settings, leaving settings open beneath it because it is not
 * finished.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SettingsDeactivateListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsDeactivateListener(ActivitySettings settings) {
        this.settings = settings;
    }


    @Override
    public void onClick(View view) {
        Intent it = new Intent(settings, ActivityDeactivate.class);
        settings.startActivity(it);
    }
}
