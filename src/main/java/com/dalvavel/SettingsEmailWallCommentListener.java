/*
 * Opens ActivityEmailNotificationWallComment from settings with a plain intent and no extras,
 * keeping the settings screen on the back stack.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SettingsEmailWallCommentListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsEmailWallCommentListener(ActivitySettings settings) {
        this.settings = settings;
    }


    @Override
    public void onClick(View view) {
        // EMAIL NOTIFICATION FOR WALL POST COMMENTS
        Intent pIntent = new Intent(settings, ActivityEmailNotificationWallComment.class);
        settings.startActivity(pIntent);
    }
}
