/*
 * On click, validates the forgot-email form. An empty field gets a red inline error and focus.
 * Otherwise the keyboard is hidden and a ForgotEmailTask starts with the typed text, the send
 * button and the progress bar.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.auth.ForgotEmailTask;
import module.common.config.LinkUtils;

class ForgotEmailClickListener implements View.OnClickListener {

	private final ActivityForgotEmail activity;

	ForgotEmailClickListener(ActivityForgotEmail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The untrimmed text is compared, so input of only spaces passes this check.
		if (activity.emailField.getText().toString().equals("")) {
			activity.emailField.setError(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars("<font color='red'>Please enter your mobile number.</font>")));
			activity.emailField.requestFocus();
		} else {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.emailField.getWindowToken(),
					0);
			new ForgotEmailTask(activity,
					activity.emailField.getText().toString(),
					activity.sendButton, activity.progressBar)
					.executeTask(new String[] {});
			// Disabled after the task starts so that further taps do not launch more tasks while
			// it runs.
			activity.sendButton.setEnabled(false);
		}
	}
}
