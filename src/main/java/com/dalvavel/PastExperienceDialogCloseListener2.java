/*
 * Close button handler for the past experience dialog; a click only dismisses the dialog passed in
 * by PastExperienceDialogOpenListener.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class PastExperienceDialogCloseListener2 implements View.OnClickListener {
	
	private final Dialog dialog;
	final PastExperienceDialogOpenListener activity;
	
	PastExperienceDialogCloseListener2(PastExperienceDialogOpenListener owner, Dialog dialog) {
		this.activity = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
