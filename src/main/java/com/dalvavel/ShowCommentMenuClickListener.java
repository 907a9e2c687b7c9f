package com.dalvavel;

import android.view.View;

import module.common.dialog.ShareDialog;

class ShowCommentMenuClickListener implements View.OnClickListener {
	final ActivityAllCommentsGroup owner;

	ShowCommentMenuClickListener(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		// The new ShareTask replaces owner.task and runs while the share dialog opens straight
		// away.
		owner.task = owner.new ShareTask(owner);
		owner.task.execute(new String[0]);
		new ShareDialog(owner, owner.videoDescription, owner.linkUrl,
		      owner.imageUrl, owner.videoTitle, owner.videoUrl,
		      owner.postType).show();
	}
}
