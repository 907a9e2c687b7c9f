/*
 * Handles the delete button on the message detail screen. It first restyles the reply, archive and
 * delete buttons so that delete looks selected, then asks for confirmation in a MessageDialog. Ok
 * goes to DeleteConfirmListener, which sends the delete request; Cancel goes to
 * DeleteCancelListener, which only dismisses the dialog.
 */
package com.dalvavel;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import module.common.dialog.MessageDialog;

class DeleteClickListener implements View.OnClickListener {
	final ActivityMessageDetail activity;

	DeleteClickListener(ActivityMessageDetail activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void onClick(View v) {
		// Mirrors ArchiveClickListener, with the roles swapped: deleteButton gets msgbutton1 and
		// titleView3 turns white, while the other two buttons and titles get the unselected style.
		activity.replyButton.setBackgroundResource(R.drawable.msgbutton2);
		activity.archiveButton.setBackgroundResource(R.drawable.msgbutton2);
		activity.deleteButton.setBackgroundResource(R.drawable.msgbutton1);
		activity.titleView1.setTextColor(Color.parseColor("#000000"));
		activity.titleView2.setTextColor(Color.parseColor("#000000"));
		activity.titleView3.setTextColor(Color.parseColor("#FFFFFF"));
		activity.icon1.setImageResource(R.drawable.rightmsg);
		activity.icon2.setImageResource(R.drawable.rightmsg4);
		activity.icon3.setImageResource(R.drawable.rightmsg3);
		MessageDialog dialog = new MessageDialog(activity,
				"Athlete Network",
				"Are you sure you want to delete this Message?");
		dialog.setPositiveButton("Ok", new DeleteConfirmListener(this));
		dialog.setNegativeButton("Cancel", new DeleteCancelListener(this));
		dialog.create();
		dialog.show();
	}
}
