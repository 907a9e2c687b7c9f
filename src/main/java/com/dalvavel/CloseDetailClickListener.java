/*
 * Closes the message detail screen on click by finishing the activity it was given.
 */
package com.dalvavel;

import android.view.View;

class CloseDetailClickListener implements View.OnClickListener {

    final ActivityMessageDetail activity;

    CloseDetailClickListener(ActivityMessageDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
