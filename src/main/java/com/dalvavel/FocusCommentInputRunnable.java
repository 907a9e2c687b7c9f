/*
 * Gives the comment box focus, then sets the window's soft input mode to always visible so the
 * keyboard opens with it.
 */
package com.dalvavel;

import android.view.WindowManager.LayoutParams;

class FocusCommentInputRunnable implements Runnable {
	final ActivityAllComments activity;

	FocusCommentInputRunnable(final ActivityAllComments activity) {

		this.activity = activity;
	}

	@Override
	public void run() {

		activity.commentInput.requestFocus();

		activity.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
}
