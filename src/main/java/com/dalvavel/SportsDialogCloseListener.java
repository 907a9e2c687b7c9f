/*
 * Close button handler for the sports dialog opened by SportsDialogOpenListener; a click only
 * dismisses that dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class SportsDialogCloseListener implements View.OnClickListener {
	
	private final Dialog dialog;
	final SportsDialogOpenListener activity;
	
	SportsDialogCloseListener(SportsDialogOpenListener owner, Dialog dialog) {
		this.activity = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
