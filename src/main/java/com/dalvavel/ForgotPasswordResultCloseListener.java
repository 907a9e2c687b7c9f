/*
 * Finishes the forgot-password result activity when the attached view is clicked; the constructor
 * only stores that activity.
 */
package com.dalvavel;

import android.view.View;

class ForgotPasswordResultCloseListener implements View.OnClickListener {

	private final ActivityForgotPasswordResult activity;

	ForgotPasswordResultCloseListener(ActivityForgotPasswordResult activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
