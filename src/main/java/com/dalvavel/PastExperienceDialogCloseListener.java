/*
 * Dismisses the past-experience dialog when its close button is tapped; owner is held but not used
 * by this listener.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class PastExperienceDialogCloseListener implements View.OnClickListener {

	final PastExperienceDialogOpener owner;
	private final Dialog dialog;
		
	PastExperienceDialogCloseListener(PastExperienceDialogOpener owner, Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
