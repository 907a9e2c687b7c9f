/*
 * On click, posts a TopScrollRunnable with zero delay, so the message detail list moves to its
 * first row on a later pass of the UI queue.
 */
package com.dalvavel;

import android.view.View;

class ScrollToBottomClickListener implements View.OnClickListener {

    final ActivityMessageDetail activity;

    ScrollToBottomClickListener(ActivityMessageDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.messageList.postDelayed(new TopScrollRunnable(this), 0);

    }
}
