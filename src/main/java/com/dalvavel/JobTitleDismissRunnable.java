/*
 * Closes one AutoCompleteTextView's suggestion drop-down. JobTitleTextWatcher posts it so that the
 * close happens after the current text change.
 */
package com.dalvavel;

import android.widget.AutoCompleteTextView;

class JobTitleDismissRunnable implements Runnable {

    final JobTitleTextWatcher owner;
    private final AutoCompleteTextView textView;

    JobTitleDismissRunnable(JobTitleTextWatcher owner, AutoCompleteTextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void run() {
        textView.dismissDropDown();
    }
}
