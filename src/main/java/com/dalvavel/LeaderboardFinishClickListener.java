/*
 * Closes the leaderboard screen when clicked, returning to whatever lies beneath it in the back
 * stack.
 */
package com.dalvavel;

import android.view.View;

class LeaderboardFinishClickListener implements View.OnClickListener {
    final ActivityLeaderboard activity;

    LeaderboardFinishClickListener(ActivityLeaderboard a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
