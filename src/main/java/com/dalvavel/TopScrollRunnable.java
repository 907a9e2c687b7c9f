/*
 * Moves the message detail list to its first row, flush with the top edge, but only when the
 * adapter exists and holds at least one message.
 */
package com.dalvavel;

class TopScrollRunnable implements Runnable {

    final ScrollToBottomClickListener listener;

    TopScrollRunnable(ScrollToBottomClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.messageAdapter != null
                && listener.activity.messageAdapter.getCount() > 0) {
            listener.activity.messageList.setSelectionFromTop(0, 0);
        }
    }
}
