/*
 * Closes the message list screen on click by finishing the ActivityMessage it holds.
 */
package com.dalvavel;

import android.view.View;

class FinishClickListener4 implements View.OnClickListener {

    final ActivityMessage activity;

    FinishClickListener4(ActivityMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
