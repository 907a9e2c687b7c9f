/*
 * Returns to ActivityHome. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
 * ActivityHome in the task.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * {@link View.OnClickListener} in ActivityUnfollowed that returns to ActivityHome.
 */
class UnfollowedHomeClickListener implements View.OnClickListener {

    final ActivityUnfollowed activity;

    UnfollowedHomeClickListener( ActivityUnfollowed activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityHome.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // finish() closes this screen even when no ActivityHome instance lies beneath it for the
        // flag to clear down to.
        activity.finish();
    }
}
