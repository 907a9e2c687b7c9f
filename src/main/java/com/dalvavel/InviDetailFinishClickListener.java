/*
 * Closes the invitation detail screen when clicked, returning to whatever lies beneath it in the
 * back stack.
 */
package com.dalvavel;

import android.view.View;

class InviDetailFinishClickListener implements View.OnClickListener {
    final ActivityInviDetail activity;

    InviDetailFinishClickListener(ActivityInviDetail a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
