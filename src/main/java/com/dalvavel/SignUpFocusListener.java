/*
 * When the watched field loses focus and the email field holds the saved email, ignoring case, the
 * password field is filled with the saved password; gaining focus does nothing.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

class SignUpFocusListener implements View.OnFocusChangeListener {
    final ActivitySignUp signUp;

    SignUpFocusListener(ActivitySignUp signUp) {
        this.signUp = signUp;
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (!hasFocus) {

            if (!signUp.emailFocusField.getText().toString().equals("")) {

                if (signUp.emailFocusField.getText().toString().equalsIgnoreCase(signUp.savedEmail)) {

                    // The saved password goes through decodeSpecialChars first, then fromHtmlSafe,
                    // before it is set.
                    signUp.passwordField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(signUp.savedPassword)));
                }
            }

        }

    }
}
