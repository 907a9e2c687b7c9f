/*
 * Starts a ShareTask, kept in activity.currentTask, then at once shows ShareDialog with the
 * activity's current share fields, without waiting for the task to finish.
 */
package com.dalvavel;

import android.view.View;
import android.view.View.OnClickListener;

import module.common.dialog.ShareDialog;

class ShareClickListener implements OnClickListener {

	final ActivityAllComments activity;

	ShareClickListener(final ActivityAllComments activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		activity.currentTask = activity.new ShareTask(activity);

		activity.currentTask.execute(); //EXECUTES THE TASK

		new ShareDialog(activity, activity.shareDescription, activity.linkUrl, activity.mediaUrl, activity.shareTitle, activity.videoUrl, activity.postType).show();
	}

}
