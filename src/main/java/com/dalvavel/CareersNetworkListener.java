package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * The careers hub's "Network" tile: opens the athlete network.
 */
class CareersNetworkListener implements View.OnClickListener {
    final CareersActivity activity;

    CareersNetworkListener(CareersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The careers hub stays on the stack, so Back returns to it.
        activity.startActivity(new Intent(activity, ActivityNetwork.class));
    }
}
