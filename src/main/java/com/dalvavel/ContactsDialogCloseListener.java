/*
 * Close button handler for the contacts or followers dialog; besides dismissing it, it sets
 * photoHasMore back to 1 so paging can resume next time.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class ContactsDialogCloseListener implements View.OnClickListener {
	
	private final Dialog dialog;
	final ProfileContactsDialogListener activity;

	ContactsDialogCloseListener(ProfileContactsDialogListener owner, Dialog dialog) {
		this.activity = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.activity.photoHasMore = 1;
	}

}
