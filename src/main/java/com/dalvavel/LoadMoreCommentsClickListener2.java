/*
 * Load-more handler that moves owner.commentPage on by 10, for example from 0 to 10, and starts a
 * LoadCommentsTask for that offset, but only while LinkUtils.loadedPages is 0.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

class LoadMoreCommentsClickListener2 implements View.OnClickListener {
	final ActivityAllCommentsGroup owner;

	LoadMoreCommentsClickListener2(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		if (LinkUtils.loadedPages == 0) {
			owner.commentPage += 10;
			owner.new LoadCommentsTask(owner, owner.userKey, owner.userSecret,
			      owner.postId, owner.commentPage).execute(new String[0]);
		}
	}
}
