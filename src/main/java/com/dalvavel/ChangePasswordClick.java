/*
 * Checks the new and confirmation password fields of ActivityChangePass and, when every check
 * passes, starts a ChangePasswordTask. The checks run in a fixed order. The first failure sets an
 * HTML-styled error on its field, focuses that field and returns. Only the mismatch case marks
 * both fields.
 */
package com.dalvavel;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;
import module.auth.ChangePasswordTask;

class ChangePasswordClick implements View.OnClickListener {
    final ActivityChangePass activity;

    ChangePasswordClick(ActivityChangePass activityChangePass) {
        this.activity = activityChangePass;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.newPasswordField.getText().toString().trim().equals("")) {
            this.activity.newPasswordField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Please enter new password.</font>")));
            this.activity.newPasswordField.requestFocus();
            return;
        }
        // This runs after the empty check, so the text holds a non-space character and charAt(0)
        // has something to read. A leading space is rejected even when the rest is valid, e.g. "
        // secret1".
        if (this.activity.newPasswordField.getText().toString().equalsIgnoreCase("      ") || this.activity.newPasswordField.getText().toString().charAt(0) == ' ') {
            this.activity.newPasswordField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Please enter new password.</font>")));
            this.activity.newPasswordField.requestFocus();
            return;
        }
        // Length counts raw characters, so "abc12" (5) fails and "abc123" (6) passes.
        if (this.activity.newPasswordField.getText().toString().length() < 6) {
            this.activity.newPasswordField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Password must be at least six characters.</font>")));
            this.activity.newPasswordField.requestFocus();
            return;
        }
        // The confirmation is tested untrimmed, so only a truly empty field gets this message.
        if (this.activity.confirmPasswordField.getText().toString().equals("")) {
            this.activity.confirmPasswordField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Please confirm your password.</font>")));
            this.activity.confirmPasswordField.requestFocus();
            return;
        }
        if (!this.activity.newPasswordField.getText().toString().equals(this.activity.confirmPasswordField.getText().toString())) {
            this.activity.newPasswordField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Your password does not match.</font>")));
            this.activity.newPasswordField.requestFocus();
            this.activity.confirmPasswordField.setError(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("<font color='red'>Your password does not match.</font>")));
            // Both fields get the mismatch error, and confirmPasswordField requests focus last, so
            // it ends up holding the focus.
            this.activity.confirmPasswordField.requestFocus();
            return;
        }
        // The accepted password is kept in statusText, and that stored value, not a fresh read of
        // the field, goes to the task.
        this.activity.statusText = this.activity.newPasswordField.getText().toString();
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.newPasswordField.getWindowToken(), 0);
        new ChangePasswordTask(this.activity, this.activity.userId, this.activity.statusText, this.activity.sendButton, this.activity.progressBar, this.activity.decipherLink).execute(new String[0]);
        // sendButton is disabled once the task has been started; the same button is also handed to
        // the task along with progressBar.
        this.activity.sendButton.setEnabled(false);
    }
}
