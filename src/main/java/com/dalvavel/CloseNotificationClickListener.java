/*
 * Finishes the email notification settings screen on click. No setting is saved or sent here; the
 * activity only closes.
 */
package com.dalvavel;

import android.view.View;

class CloseNotificationClickListener implements View.OnClickListener {
    
    final ActivityEmailNotification activity;

    CloseNotificationClickListener(ActivityEmailNotification activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
