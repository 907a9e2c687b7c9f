/*
 * Dismisses the login form's soft keyboard: focus moves to the background image, taking it off the
 * inputs, then the keyboard is hidden through the password field's window token.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class LoginHideKeyboardClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    LoginHideKeyboardClickListener(ActivityLogin a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.backgroundImage.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.passwordInput.getWindowToken(), 0);
    }
}
