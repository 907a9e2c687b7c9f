/*
 * Cancels the toast it was given when run. SendReplyClickListener posts it 5000 ms after showing
 * the empty-reply warning.
 */
package com.dalvavel;

import android.widget.Toast;

class ReplyToastHideRunnable implements Runnable {

    final SendReplyClickListener listener;
    private final Toast toast;

    ReplyToastHideRunnable(SendReplyClickListener listener, Toast toast) {
        this.listener = listener;
        this.toast = toast;
    }

    public void run() {
        toast.cancel();
    }
}
