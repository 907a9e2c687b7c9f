/*
 * Finishes the fitness apps screen on click, so the user goes back to the previous activity on the
 * stack.
 */
package com.dalvavel;

import android.view.View;

class CloseFitnessAppsClickListener implements View.OnClickListener {
    
    final ActivityFitnessApps activity;

    CloseFitnessAppsClickListener(ActivityFitnessApps activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
