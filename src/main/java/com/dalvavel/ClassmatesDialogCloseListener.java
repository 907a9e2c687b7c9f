/*
 * Close button handler for the paged USERS dialog opened by ClassmatesDialogOpenListener; a click
 * only dismisses the dialog it was given.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class ClassmatesDialogCloseListener implements View.OnClickListener {
	
	private final Dialog dialog;
	final ClassmatesDialogOpenListener activity;
	
	ClassmatesDialogCloseListener(ClassmatesDialogOpenListener owner, Dialog dialog) {
		this.activity = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
