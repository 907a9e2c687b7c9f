/*
 * Selects the last comment row so the list scrolls to it; with 15 rows it selects position 14.
 */
package com.dalvavel;

class ScrollToLatestCommentRunnable implements Runnable {

	final ActivityAllComments.CommentsLoadTask adapter;

	ScrollToLatestCommentRunnable(final ActivityAllComments.CommentsLoadTask adapter) {

		this.adapter = adapter;
	}

	@Override
	public void run() {

		adapter.activity.commentsList.setSelection(adapter.activity.commentsList.getCount() - 1);
	}
}
