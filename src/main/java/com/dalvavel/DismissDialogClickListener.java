/*
 * Cancel button of the media-source dialog; PhotoPickerClickListener builds it with the dialog it
 * has just opened.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final PhotoPickerClickListener owner;
	private final Dialog dialog;
	
	DismissDialogClickListener(PhotoPickerClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
