/*
 * Closes the pending members screen when clicked, returning to whatever lies beneath it in the
 * back stack.
 */
package com.dalvavel;

import android.view.View;

class MemberPendingFinishClickListener implements View.OnClickListener {
    final ActivityMemberPending activity;

    MemberPendingFinishClickListener(ActivityMemberPending a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
