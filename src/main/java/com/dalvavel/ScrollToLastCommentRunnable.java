/*
 * Runnable that selects the last row of the group activity's comment list; with 12 rows it selects
 * position 11.
 */
package com.dalvavel;

class ScrollToLastCommentRunnable implements Runnable {
	final ActivityAllCommentsGroup.LoadCommentsTask owner;

	ScrollToLastCommentRunnable(ActivityAllCommentsGroup.LoadCommentsTask task) {
		owner = task;
	}

	@Override
	public void run() {
		owner.group.commentsList.setSelection(owner.group.commentsList
		      .getCount() - 1);
	}
}
