/*
 * Clears the three password fields and switches back from the password edit row to the plain
 * password row.
 */
package com.dalvavel;

import android.view.View;

class ResetAccountFieldsListener implements View.OnClickListener {
	final ActivityAccountInfo activity;

	ResetAccountFieldsListener(ActivityAccountInfo activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.newPasswordEdit.setText("");
		activity.confirmPasswordEdit.setText("");
		activity.passwordPasswordEdit.setText("");
		activity.passwordRow.setVisibility(View.VISIBLE);
		activity.passwordEditRow.setVisibility(View.GONE);
	}
}
