/*
 * Opens ActivityOpenNetwork from settings with a plain intent, leaving settings open underneath.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SettingsOpenNetworkListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsOpenNetworkListener(ActivitySettings settings) {
        this.settings = settings;
    }


    @Override
    public void onClick(View view) {
        Intent it = new Intent(settings, ActivityOpenNetwork.class);
        settings.startActivity(it);
    }
}
