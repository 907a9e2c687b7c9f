/*
 * Click handler that closes the dialog handed to it by ShowLikesClickListener2; onClick only
 * dismisses that dialog and never reads the stored owner.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener3 implements View.OnClickListener {
	private final Dialog dialog;
	final ShowLikesClickListener2 owner;

	DismissDialogClickListener3(ShowLikesClickListener2 activity,
	      Dialog dialog1) {
		owner = activity;
		dialog = dialog1;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
