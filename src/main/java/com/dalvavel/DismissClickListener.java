/*
 * Click handler that dismisses the dialog passed to its constructor, whatever view was clicked.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final UsersDialogOpenListener owner;

	DismissClickListener(final UsersDialogOpenListener owner,
			final Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {

		dialog.dismiss();
	}

	private final Dialog dialog;

}
