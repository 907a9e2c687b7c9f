package com.dalvavel;

import android.content.DialogInterface;

import module.message.DeleteArchiveTask;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DeleteClickListener listener;

	DeleteConfirmListener(DeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Uses the same DeleteArchiveTask as archive; only the "delete" action string differs. It
		// acts on the message's messageId and messageUserType.
		new DeleteArchiveTask(listener.activity,
				listener.activity.messageDetail.messageId,
				listener.activity.messageDetail.messageUserType,
				"delete", listener.activity.progressRead).c(new String[0]);
	}
}
