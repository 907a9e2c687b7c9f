/*
 * Checks the email field for emptiness, then for validity through the activity's isValidEmail,
 * then the password field for emptiness. It stops at the first failure, sets a red HTML error on
 * that field and focuses it. When every check passes, the click does nothing further.
 */
package com.dalvavel;

import android.view.View;
import module.common.config.LinkUtils;

/**
 * {@link View.OnClickListener} for the sign-in fields in ActivitySignUp.
 * Validates the email and password input.
 */
class SignInCheckListener implements View.OnClickListener {

    final ActivitySignUp activity;

    SignInCheckListener( ActivitySignUp activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Only the exact empty string counts as missing, so a field holding only spaces passes
        // this check and goes on to isValidEmail.
        if( activity.emailFocusField.getText().toString().equals("") )
        {
            activity.emailFocusField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Please enter email address.</font>")));
            activity.emailFocusField.requestFocus();
        }
        else if( !activity.isValidEmail(activity.emailFocusField.getText().toString()))
        {
            activity.emailFocusField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Please enter valid email address.</font>")));
            activity.emailFocusField.requestFocus();
        }
        else if( activity.passwordField.getText().toString().equals("") )
        {
            activity.passwordField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Please enter password.</font>")));
            activity.passwordField.requestFocus();
        }

    }
}
