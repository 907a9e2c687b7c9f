/*
 * Close button handler for the postal-code USERS dialog; a click only dismisses the dialog passed
 * in by UsersDialogOpenListener.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class UsersDialogCloseListener2 implements View.OnClickListener {
	
	private final Dialog dialog;
	final UsersDialogOpenListener activity;
	
	UsersDialogCloseListener2(UsersDialogOpenListener owner, Dialog dialog) {
		this.activity = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
