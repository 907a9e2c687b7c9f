/*
 * Handles the archive button on the message detail screen. It first restyles the reply, archive
 * and delete buttons so that archive looks selected, then asks for confirmation in a
 * MessageDialog. Ok goes to ArchiveConfirmListener, which sends the archive request; Cancel goes
 * to ArchiveCancelListener, which only dismisses the dialog.
 */
package com.dalvavel;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import module.common.dialog.MessageDialog;

class ArchiveClickListener implements View.OnClickListener {
	final ActivityMessageDetail activity;

	ArchiveClickListener(ActivityMessageDetail activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void onClick(View v) {
		// The archive highlight stays in place if the user cancels, because neither dialog handler
		// restores the styling.
		activity.replyButton.setBackgroundResource(R.drawable.msgbutton2);
		activity.archiveButton.setBackgroundResource(R.drawable.msgbutton1);
		activity.deleteButton.setBackgroundResource(R.drawable.msgbutton2);

		activity.titleView1.setTextColor(Color.parseColor("#000000"));
		activity.titleView2.setTextColor(Color.parseColor("#FFFFFF"));
		activity.titleView3.setTextColor(Color.parseColor("#000000"));

		activity.icon1.setImageResource(R.drawable.rightmsg);
		activity.icon2.setImageResource(R.drawable.rightmsg5);
		activity.icon3.setImageResource(R.drawable.rightmsg2);

		MessageDialog dialog = new MessageDialog(activity,
				"Athlete Network",
				"Are you sure you want to archive this Message?");
		dialog.setPositiveButton("Ok", new ArchiveConfirmListener(this));
		dialog.setNegativeButton("Cancel", new ArchiveCancelListener(this));
		dialog.create();
		dialog.show();
	}
}
