/*
 * Runs a CurrentAthleteTask for the stored userEmail with the argument "1" and keeps it in
 * activity.pageHelper. A null or empty email shows a login toast instead and starts nothing.
 */
package com.dalvavel;

import android.view.View;
import android.widget.Toast;

import module.athlete.CurrentAthleteTask;

class LoadPageOneClickListener implements View.OnClickListener {
    final ActivityPage1 activity;

    LoadPageOneClickListener(ActivityPage1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.userEmail == null || activity.userEmail.length() <= 0) {
            Toast.makeText(activity.getApplicationContext(), "Please login.", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.pageHelper = new CurrentAthleteTask(activity, activity.userEmail, "1");
        activity.pageHelper.execute();
    }
}
