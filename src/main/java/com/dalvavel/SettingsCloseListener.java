/*
 * Closes the settings screen by finishing its activity when clicked.
 */
package com.dalvavel;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsCloseListener(ActivitySettings settings) {
        this.settings = settings;
    }


    @Override
    public void onClick(View view) {
        settings.finish();
    }
}
