/*
 * Close-button handler for the likes dialog that ShowLikesClickListener builds. A click only
 * dismisses that dialog; the pagination state in the activity is left as it is.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogClickListener2 implements OnClickListener {
	final ShowLikesClickListener showLikesClickListener;

	private final Dialog dialog;

	DismissDialogClickListener2(final ShowLikesClickListener showLikesClickListener, final Dialog dialog) {

		this.showLikesClickListener = showLikesClickListener;

		this.dialog = dialog;

	}

	@Override
	public void onClick(final View v) {

		dialog.dismiss();
	}
}
