package com.dalvavel;

import android.widget.Toast;

/**
 * Handler task that cancels the given URL check toast.
 */
class UrlToastHideTask implements Runnable {

    final SocialMediaSubmitClickListener listener;

    private final Toast toast;
    UrlToastHideTask(SocialMediaSubmitClickListener listener, Toast toast)
    {
        this.listener = listener;
        this.toast = toast;
    }

    /**
     * Used after the WEB_URL pattern check fails. It cancels that toast once the 5000 ms delay
     * ends.
     */
    @Override
    public void run() {

        toast.cancel();
    }
}
