/*
 * Clears the new-email, confirm-email and password fields on click, then shows the email row and
 * hides the email edit row, returning the screen to display mode.
 */
package com.dalvavel;

import android.view.View;

/**
 * Handler for account id clear button click
 * 
 */
class AccountInfoClearListener implements View.OnClickListener {

	private final ActivityAccountInfo activity;

	AccountInfoClearListener(ActivityAccountInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.newEmailEdit.setText("");
		activity.confirmEmailEdit.setText("");
		activity.passwordEmailEdit.setText("");
		activity.emailRow.setVisibility(View.VISIBLE);
		activity.emailEditRow.setVisibility(View.GONE);
	}
}
