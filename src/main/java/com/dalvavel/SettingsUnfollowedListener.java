/*
 * Opens ActivityUnfollowed from settings with a plain intent and no extras, keeping settings on
 * the back stack.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SettingsUnfollowedListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsUnfollowedListener(ActivitySettings settings) {
        this.settings = settings;
    }


    @Override
    public void onClick(View view) {
        Intent it = new Intent(settings, ActivityUnfollowed.class);
        settings.startActivity(it);
    }
}
