/*
 * On click, queues a ScrollToEndRunnable2 on the message list, which later selects the last
 * message.
 */
package com.dalvavel;

import android.view.View;

class ScrollToEndClickListener implements View.OnClickListener {


    final ActivityMessageDetail activity;

    ScrollToEndClickListener(ActivityMessageDetail activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.messageList.postDelayed(new ScrollToEndRunnable2(this), 0);
    }
}
