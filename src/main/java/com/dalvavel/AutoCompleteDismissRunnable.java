/*
 * Closes the suggestion drop-down of one AutoCompleteTextView. AutoCompleteTextWatcher2 posts it
 * so that the close runs after the current text change.
 */
package com.dalvavel;

import android.widget.AutoCompleteTextView;

class AutoCompleteDismissRunnable implements Runnable {

    final AutoCompleteTextWatcher2 owner;
    private final AutoCompleteTextView textView;

    AutoCompleteDismissRunnable(AutoCompleteTextWatcher2 owner, AutoCompleteTextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void run() {
        textView.dismissDropDown();
    }
}
