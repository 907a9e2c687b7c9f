/*
 * Opens the account info screen from the fitness apps screen on a click. The current activity is
 * not finished, so Back returns to it.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class AccountInfoClickListener3 implements View.OnClickListener {
    
    final ActivityFitnessApps activity;

    AccountInfoClickListener3(ActivityFitnessApps activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityAccountInfo.class);
        activity.startActivity(intent);
    }
}
