/*
 * Goes home: it starts ActivityHome with CLEAR_TOP, which closes any screens above an existing
 * home instance in the task, then finishes the message screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class HomeNavigateClickListener implements View.OnClickListener {

    final ActivityMessage activity;

    HomeNavigateClickListener(ActivityMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mainIntent = new Intent(activity, ActivityHome.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
