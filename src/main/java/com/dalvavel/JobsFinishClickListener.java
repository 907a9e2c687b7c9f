/*
 * Closes the jobs screen when clicked, returning to whatever lies beneath it in the back stack.
 */
package com.dalvavel;

import android.view.View;

class JobsFinishClickListener implements View.OnClickListener {
    final ActivityJobs activity;

    JobsFinishClickListener(ActivityJobs a) { activity = a; }

    @Override
    public void onClick(View v) { activity.finish(); }
}
