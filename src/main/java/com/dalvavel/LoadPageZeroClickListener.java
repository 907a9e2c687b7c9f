/*
 * Runs a CurrentAthleteTask for userEmail with the argument "0" and stores it in
 * activity.pageHelper. A null or empty email gets a login toast and no task.
 */
package com.dalvavel;

import android.view.View;
import android.widget.Toast;

import module.athlete.CurrentAthleteTask;

class LoadPageZeroClickListener implements View.OnClickListener {
    final ActivityPage1 activity;

    LoadPageZeroClickListener(ActivityPage1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.userEmail == null || activity.userEmail.length() <= 0) {
            Toast.makeText(activity.getApplicationContext(), "Please login.", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.pageHelper = new CurrentAthleteTask(activity, activity.userEmail, "0");
        activity.pageHelper.execute();
    }
}
