/*
 * Validates the login form and starts a LoginTask. The checks run in order and stop at the first
 * failure, which puts a red error on that field's layout and focuses the field.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;
import module.auth.LoginTask;

class LoginSubmitClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    LoginSubmitClickListener(ActivityLogin a) { activity = a; }

    @Override
    public void onClick(View v) {
        // The empty check is on the raw text, while the validity check and the value sent use the
        // trimmed email, so an email of only spaces passes this check and reaches the next.
        if (activity.emailInput.getText().toString().equals("")) {
            activity.emailLayout.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(
                    "<font color='red'>Please enter email address.</font>" )));
            activity.emailInput.requestFocus();
        } else if (!LinkUtils.isValidEmail(activity.emailInput.getText().toString().trim())) {
            activity.emailLayout.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(
                    "<font color='red'>Please enter a valid email address.</font>" )));
            activity.emailInput.requestFocus();
        } else if (activity.passwordInput.getText().toString().equals("")) {
            activity.passwordLayout.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(
                    "<font color='red'>Please enter password.</font>" )));
            activity.passwordInput.requestFocus();
        } else {
            // Reached only once all checks pass: focus leaves the inputs, the password is
            // URL-encoded and the keyboard hidden before the task is stored on the activity and
            // run.
            activity.backgroundImage.requestFocus();
            String p = LinkUtils.encodeUrlParam(activity.passwordInput.getText().toString());
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.passwordInput.getWindowToken(), 0);
            activity.session = new LoginTask(activity, activity.loadingBar, activity.emailInput.getText().toString().trim(),
                    p, activity.passwordInput, activity.outsideLink);
            activity.session.execute();
        }
    }
}
