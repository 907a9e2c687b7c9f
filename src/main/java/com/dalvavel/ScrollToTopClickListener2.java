/*
 * On click, queues a ScrollToTopRunnable7 on the message list with zero delay; that runnable
 * selects row 0 of pullToRefreshList.
 */
package com.dalvavel;

import android.view.View;

class ScrollToTopClickListener2 implements View.OnClickListener {

    final ActivityMessage activity;

    ScrollToTopClickListener2(ActivityMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.pullToRefreshList.postDelayed(new ScrollToTopRunnable7(this), 0);
    }
}
