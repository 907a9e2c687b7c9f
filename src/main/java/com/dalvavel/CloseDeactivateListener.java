/*
 * Closes the deactivate screen when its view is clicked, returning to the activity that started
 * it.
 */
package com.dalvavel;

import android.view.View;

class CloseDeactivateListener implements View.OnClickListener {
    
    final ActivityDeactivate activity;

    CloseDeactivateListener(ActivityDeactivate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
