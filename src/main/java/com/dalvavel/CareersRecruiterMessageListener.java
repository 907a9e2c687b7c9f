package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * The careers hub's "Message recruiters" tile: opens the recruiter directory.
 */
class CareersRecruiterMessageListener implements View.OnClickListener {
    final CareersActivity activity;

    CareersRecruiterMessageListener(CareersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The careers hub stays on the stack, so Back returns to it.
        activity.startActivity(new Intent(activity, ActivityMessageRecruiter.class));
    }
}
