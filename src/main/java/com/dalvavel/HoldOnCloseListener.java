/*
 * Close button handler for the hold-on dialog shown when isConnect is "0"; a click only dismisses
 * it.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class HoldOnCloseListener implements View.OnClickListener {
	
	private final Dialog dialog;
	final ContactInfoClickListener activity;

	HoldOnCloseListener(ContactInfoClickListener owner, Dialog dialog) {
		this.activity = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
