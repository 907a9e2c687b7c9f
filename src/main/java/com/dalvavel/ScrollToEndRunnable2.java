/*
 * Selects the last row of the message detail list, at index count minus 1. It skips the jump when
 * the adapter is missing or empty, where that index would be -1.
 */
package com.dalvavel;

class ScrollToEndRunnable2 implements Runnable {

    final ScrollToEndClickListener listener;

    ScrollToEndRunnable2(ScrollToEndClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        if (listener.activity.messageAdapter != null
                && listener.activity.messageAdapter.getCount() > 0) {
            listener.activity.messageList.setSelection(listener.activity.messageAdapter
                    .getCount() - 1);
        }
    }
}
