/*
 * Goes to the home screen with FLAG_ACTIVITY_CLEAR_TOP, clearing activities above an existing home
 * instance in the task, then finishes this screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class LeaderboardHomeClickListener implements View.OnClickListener {
    final ActivityLeaderboard activity;

    LeaderboardHomeClickListener(ActivityLeaderboard a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityHome.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
