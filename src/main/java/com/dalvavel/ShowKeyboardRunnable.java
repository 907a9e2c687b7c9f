/*
 * Brings up the keyboard for the news comment box and focuses the box. The forced toggle switches
 * the keyboard's state, so a keyboard already showing would be hidden instead.
 */
package com.dalvavel;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final ActivityAllNewsComments activity;

    ShowKeyboardRunnable(final ActivityAllNewsComments activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(activity.commentEditText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        activity.commentEditText.requestFocus();
    }
}
