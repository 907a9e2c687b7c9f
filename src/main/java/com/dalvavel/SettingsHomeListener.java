/*
 * Returns to the home screen: FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
 * ActivityHome in the task, and settings finishes itself as well.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SettingsHomeListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsHomeListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        Intent home = new Intent(settings, ActivityHome.class);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        settings.startActivity(home);
        settings.finish();
    }
}
