/*
 * Close button handler for the pending-request dialog shown when isConnect is "2"; a click only
 * dismisses it.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class PendingCloseListener implements View.OnClickListener {
	
	private final Dialog dialog;
	final ContactInfoClickListener activity;
	
	PendingCloseListener(ContactInfoClickListener owner, Dialog dialog) {
		this.activity = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
