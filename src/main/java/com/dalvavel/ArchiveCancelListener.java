/*
 * Cancel handler for the archive confirmation dialog built by ArchiveClickListener; it only
 * dismisses the dialog, so no archive request is sent.
 */
package com.dalvavel;

import android.content.DialogInterface;

class ArchiveCancelListener implements DialogInterface.OnClickListener {
	final ArchiveClickListener listener;

	ArchiveCancelListener(ArchiveClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
