/*
 * On click, validates the forgot-password email in two steps: first emptiness, then the activity's
 * isValidEmail on the trimmed text. A failure puts a red error on the input layout and focuses the
 * field. On success it hides the keyboard, starts a ForgotPasswordTask with the trimmed address,
 * button and progress bar, and disables the button against repeat taps.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.auth.ForgotPasswordTask;
import module.common.config.LinkUtils;

class ForgotPassClickListener2 implements View.OnClickListener {

	private final ActivityForgotPass activity;

	ForgotPassClickListener2(ActivityForgotPass activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The emptiness check uses untrimmed text, so spaces alone skip this branch and fail the
		// format check instead.
		if (activity.emailField.getText().toString().equals("")) {
			activity.emailLayout.setError(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars("<font color='red'>Please enter email address.</font>")));
			activity.emailField.requestFocus();

		} else if (!activity.isValidEmail(activity.emailField.getText()
				.toString().trim())) {
			activity.emailLayout.setError(LinkUtils
					.fromHtmlSafe(LinkUtils
							.decodeSpecialChars("<font color='red'>Please enter a valid email address.</font>")));
			activity.emailField.requestFocus();
		} else {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.emailField.getWindowToken(),
					0);

			new ForgotPasswordTask(activity, activity.emailField.getText()
					.toString().trim(), activity.resetButton,
					activity.progressBar).executeTask(new String[] {});
			activity.resetButton.setEnabled(false);
		}
	}
}
