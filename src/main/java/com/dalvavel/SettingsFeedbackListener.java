/*
 * Opens ActivitySendFeedback from settings; that screen's submit and close listeners both finish
 * it, which returns here.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SettingsFeedbackListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsFeedbackListener(ActivitySettings settings) {
        this.settings = settings;
    }


    @Override
    public void onClick(View view) {
        Intent sIntent = new Intent(settings, ActivitySendFeedback.class);
        settings.startActivity(sIntent);
    }
}
