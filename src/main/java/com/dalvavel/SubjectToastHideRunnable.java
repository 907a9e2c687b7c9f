/*
 * Cancels the missing-subject toast when run. SendReplyClickListener posts it through a Handler
 * 5000 ms after showing that toast.
 */
package com.dalvavel;

import android.widget.Toast;

class SubjectToastHideRunnable implements Runnable {

    final SendReplyClickListener listener;
    private final Toast toast;

    SubjectToastHideRunnable(SendReplyClickListener listener, Toast toast) {
        this.listener = listener;
        this.toast = toast;
    }

    public void run() {
        toast.cancel();
    }
}
