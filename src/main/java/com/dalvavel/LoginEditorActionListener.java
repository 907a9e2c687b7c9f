/*
 * Lets the keyboard's Go action submit the login form.
 */
package com.dalvavel;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final ActivityLogin activity;

    LoginEditorActionListener(ActivityLogin a) { activity = a; }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // Focus moves to the background image first, so the input fields lose focus and their
            // focus listeners run before the login click is performed.
            activity.backgroundImage.requestFocus();
            activity.loginButton.performClick();
            handled = true;
        }
        return handled;
    }
}
