/*
 * Close button handler for the contact details dialog shown by ContactInfoClickListener; a click
 * only dismisses that dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class ContactInfoCloseListener implements View.OnClickListener {
	
	private final Dialog dialog;
	final ContactInfoClickListener activity;

	ContactInfoCloseListener(ContactInfoClickListener owner, Dialog dialog) {
		this.activity = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
