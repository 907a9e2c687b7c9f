/*
 * Cancel handler for the delete confirmation dialog built by DeleteClickListener; it only
 * dismisses the dialog, so the message is kept.
 */
package com.dalvavel;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
	final DeleteClickListener listener;

	DeleteCancelListener(DeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
