package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * The careers hub's "Jobs" tile: opens the job search.
 */
class CareersJobsListener implements View.OnClickListener {
    final CareersActivity activity;

    CareersJobsListener(CareersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The careers hub stays on the stack, so Back returns to it.
        activity.startActivity(new Intent(activity, ActivityJobs.class));
    }
}
