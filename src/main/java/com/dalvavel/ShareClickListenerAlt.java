/*
 * When tapped, hands the post's url, the user key and the group activity's progress bar to
 * LinkUtils.handleLink, leaving its last three arguments null.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class ShareClickListenerAlt implements View.OnClickListener {
	private final FeedItem post;
	final ActivityAllCommentsGroup.LoadCommentsTask owner;

	ShareClickListenerAlt(ActivityAllCommentsGroup.LoadCommentsTask task, FeedItem post) {
		owner = task;
		this.post = post;
	}

	@Override
	public void onClick(View v) {
		LinkUtils.handleLink(owner.context, post.url, owner.userKey,
		      owner.group.progressBar, null, null, null);
	}
}
