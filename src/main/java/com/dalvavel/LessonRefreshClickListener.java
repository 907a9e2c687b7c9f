/*
 * Reloads the lesson by calling the activity's openDocument again when the refresh control is
 * clicked.
 */
package com.dalvavel;

import android.view.View;

class LessonRefreshClickListener implements View.OnClickListener {
    final ActivityLesson activity;

    LessonRefreshClickListener(ActivityLesson a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.openDocument();
    }
}
