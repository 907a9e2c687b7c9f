package com.dalvavel;

import android.content.DialogInterface;

import module.message.DeleteArchiveTask;

class ArchiveConfirmListener implements DialogInterface.OnClickListener {
	final ArchiveClickListener listener;

	ArchiveConfirmListener(ArchiveClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Uses the same DeleteArchiveTask as delete; only the "archive" action string differs. It
		// acts on the message's messageId and messageUserType.
		new DeleteArchiveTask(listener.activity,
				listener.activity.messageDetail.messageId,
				listener.activity.messageDetail.messageUserType,
				"archive", listener.activity.progressRead).c(new String[0]);
	}
}
