/*
 * Moves the message screen's pull-to-refresh list to row 0 when ScrollToTopClickListener2's post
 * runs.
 */
package com.dalvavel;

class ScrollToTopRunnable7 implements Runnable {

    final ScrollToTopClickListener2 listener;

    ScrollToTopRunnable7(ScrollToTopClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.pullToRefreshList.setSelection(0);
    }
}
