/*
 * Validates the sign-up form in a fixed order: first name, last name, email, email format, confirm
 * email, email match, password present, no leading space, and length of at least six. It stops at
 * the first failed rule and marks that field with a red HTML error and focus. Only when every rule
 * passes does it copy the four values into the activity and start a RegisterTask, stored in
 * socialData.
 */
package com.dalvavel;

import android.view.View;
import module.common.config.LinkUtils;
import module.register.RegisterTask;

/**
 * {@link View.OnClickListener} for the sign-up form in ActivitySignUp.
 * Validates the input and starts the registration task.
 */
class SignUpSubmitListener implements View.OnClickListener {

    final ActivitySignUp activity;

    SignUpSubmitListener( ActivitySignUp activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Empty means exactly "", so names made only of spaces pass and are sent as typed.
        if( activity.firstNameField.getText().toString().equals("") )
        {
            activity.firstNameField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Please enter first name.</font>")));
            activity.firstNameField.requestFocus();
        }
        else if(activity.lastNameField.getText().toString().equals(""))
        {
            activity.lastNameField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Please enter last name.</font>")));
            activity.lastNameField.requestFocus();
        }
        else if( activity.emailField.getText().toString().equals("") )
        {
            activity.emailField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Please enter email.</font>")));
            activity.emailField.requestFocus();
        }
        else if( !activity.isValidEmail(activity.emailField.getText().toString()))
        {
            activity.emailField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Please enter valid email address.</font>")));
            activity.emailField.requestFocus();
        }
        else if( activity.confirmEmailField.getText().toString().equals("") )
        {
            activity.confirmEmailField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Please enter confirm email.</font>")));
            activity.confirmEmailField.requestFocus();
        }
        else if( !activity.emailField.getText().toString().equals(activity.confirmEmailField.getText().toString()) )
        {
            // On a mismatch both fields get the error. The second requestFocus wins, so focus ends
            // on confirmEmailField.
            activity.emailField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Email and Confirm email are not match.</font>")));
            activity.emailField.requestFocus();
            activity.confirmEmailField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Email and Confirm email are not match.</font>")));
            activity.confirmEmailField.requestFocus();
        }
        else if( activity.passwordConfirmField.getText().toString().equals("") )
        {
            activity.passwordConfirmField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Please enter password.</font>")));
            activity.passwordConfirmField.requestFocus();
        }
        // a password of six spaces or one starting with a space counts as missing
        else if( activity.passwordConfirmField.getText().toString().equalsIgnoreCase("      ") || activity.passwordConfirmField.getText().toString().charAt(0) == ' ' )
        {
            // The empty case is caught one branch earlier, so charAt(0) in the condition always
            // has a character to read. For example, " abc123" fails here, while "abc 12" goes on
            // to the length check.
            activity.passwordConfirmField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Password field is required.</font>")));
            activity.passwordConfirmField.requestFocus();
        }
        else if( activity.passwordConfirmField.getText().toString().length() < 6 )
        {
            // Length counts characters, so "abc12" (5) fails and "abc123" (6) passes.
            activity.passwordConfirmField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Password must be at least six character.</font>")));
            activity.passwordConfirmField.requestFocus();
        }

        else
        {
            // The password comes from passwordConfirmField, the field that all the password rules
            // checked.
            activity.firstNameValue = activity.firstNameField.getText().toString();
            activity.lastNameValue = activity.lastNameField.getText().toString();
            activity.emailValue = activity.emailField.getText().toString();
            activity.passwordValue = activity.passwordConfirmField.getText().toString();

            // Each valid click creates and starts a new RegisterTask and replaces the reference in
            // socialData; an earlier task is not cancelled here.
            activity.socialData = new RegisterTask(activity, activity.firstNameValue, activity.lastNameValue, activity.emailValue, activity.passwordValue);
            activity.socialData.execute(new String[0]);
        }

    }
}
