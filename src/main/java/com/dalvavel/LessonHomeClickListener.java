/*
 * Opens the home screen with FLAG_ACTIVITY_CLEAR_TOP; unlike the leaderboard version it does not
 * call finish, leaving the flag to close this screen when home lies beneath it.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class LessonHomeClickListener implements View.OnClickListener {
    final ActivityLesson activity;

    LessonHomeClickListener(ActivityLesson a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityHome.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
