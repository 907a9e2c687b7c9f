/*
 * Runnable that SocialMediaSubmitClickListener posts with a 5000 ms delay; when run, it cancels
 * its toast.
 */
package com.dalvavel;

import android.widget.Toast;

/**
 * Handler task that cancels the given toast.
 */
class ToastHideTask implements Runnable{

    /**
     * The listener is stored but not read here.
     */
    final SocialMediaSubmitClickListener listener;

    private final Toast toast;
    ToastHideTask(SocialMediaSubmitClickListener listener, Toast toast)
    {
        this.listener = listener;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.cancel();

    }
}
