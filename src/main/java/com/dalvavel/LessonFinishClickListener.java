/*
 * Closes the lesson screen when clicked, returning to whatever lies beneath it in the back stack.
 */
package com.dalvavel;

import android.view.View;

class LessonFinishClickListener implements View.OnClickListener {
    final ActivityLesson activity;

    LessonFinishClickListener(ActivityLesson a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
