/*
 * Cancels the toast it was given when run; SendFeedbackSubmitListener posts it with a 5000 ms
 * delay for its empty-input warning.
 */
package com.dalvavel;

import android.widget.Toast;

class SendFeedbackToastCancelRunnable implements Runnable {
    final SendFeedbackSubmitListener submitListener;
    private final Toast toast;

    SendFeedbackToastCancelRunnable(SendFeedbackSubmitListener submitListener, Toast toast) {
        this.submitListener = submitListener;
        this.toast = toast;
    }


    @Override
    public void run() {
        toast.cancel();
    }
}
