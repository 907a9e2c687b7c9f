/*
 * Loads the next page of comments by advancing activity.pageOffset by ten and starting a
 * CommentsLoadTask at that offset.
 */
package com.dalvavel;

import android.view.View;
import android.view.View.OnClickListener;

import module.common.config.LinkUtils;

class LoadMoreCommentsClickListener implements OnClickListener {

	final ActivityAllComments activity;

	LoadMoreCommentsClickListener(final ActivityAllComments activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(final View v) {

		// Taps are ignored unless LinkUtils.loadedPages is 0. From offset 0, a tap requests offset
		// 10.
		if (LinkUtils.loadedPages == 0) {

			activity.pageOffset += 10;
			activity.new CommentsLoadTask(activity, activity.athleteKey, activity.secretKey, activity.postId, activity.pageOffset).execute();

		}
	}
}
