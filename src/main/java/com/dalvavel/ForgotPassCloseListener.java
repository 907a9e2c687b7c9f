/*
 * Finishes the forgot-password activity when the attached view is clicked, with no further
 * cleanup.
 */
package com.dalvavel;

import android.view.View;

class ForgotPassCloseListener implements View.OnClickListener {
	private final ActivityForgotPass activity;

	ForgotPassCloseListener(ActivityForgotPass activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
