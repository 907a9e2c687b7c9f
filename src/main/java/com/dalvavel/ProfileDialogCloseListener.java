package com.dalvavel;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the dialogs that the profile screens open (sports, contact info, user lists):
 * it only dismisses the dialog.
 */
class ProfileDialogCloseListener implements View.OnClickListener {
	private final Dialog dialog;

	ProfileDialogCloseListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
