/*
 * Sends a join request for the target group on click. It first relabels the join button
 * "Requested" and disables it, so the button cannot send the request again.
 */
package com.dalvavel;

import android.view.View;

import module.wall2.MemberStatusTask;

class JoinRequestClick implements View.OnClickListener {
	JoinRequestClick(ActivityGroupWall.LoadPostsTask parent) {
		this.owner = parent;
	}

	@Override
	public void onClick(View v) {
		owner.joinButton.setText("Requested");
		owner.joinButton.setEnabled(false);
		MemberStatusTask memberStatusTask = new MemberStatusTask(owner.context, owner.wall.userId,
				owner.wall.accountKey, owner.targetGroupId, "join");
		memberStatusTask.executeTask(new String[0]);
	}

	final ActivityGroupWall.LoadPostsTask owner;
}
