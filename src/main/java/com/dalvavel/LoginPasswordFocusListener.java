/*
 * Handles focus changes on the login layout and fills in a saved password.
 */
package com.dalvavel;

import android.view.Gravity;
import android.view.View;

import module.common.config.LinkUtils;

class LoginPasswordFocusListener implements View.OnFocusChangeListener {
    final ActivityLogin activity;

    LoginPasswordFocusListener(ActivityLogin a) { activity = a; }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus loss the logo and centring return; if the email is non-empty and matches
        // savedEmail ignoring case, the decoded savedPassword fills the field with the cursor at
        // its end.
        if (!hasFocus) {
            activity.logoImage.setVisibility(View.VISIBLE);
            activity.gravityContainer.setGravity(Gravity.CENTER);
            if (!activity.emailInput.getText().toString().equals("") && activity.emailInput.getText().toString().equalsIgnoreCase(activity.savedEmail)) {
                activity.passwordInput.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(activity.savedPassword)));
                activity.passwordInput.setSelection(activity.passwordInput.getText().length());
            }
        } else {
            // Gaining focus moves content to the top only while passwordInput itself lacks focus.
            if (!activity.passwordInput.hasFocus()) {
                activity.logoImage.setVisibility(View.GONE);
                activity.gravityContainer.setGravity(Gravity.TOP);
            }
        }
    }
}
