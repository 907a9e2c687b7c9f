/*
 * Runnable that moves focus to the activity's comment box and then asks the window to show the
 * soft keyboard.
 */
package com.dalvavel;

import android.view.WindowManager;

class FocusInputRunnable implements Runnable {
	final ActivityAllCommentsGroup owner;

	FocusInputRunnable(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public void run() {
		owner.commentEditText.requestFocus();
		owner.getWindow().setSoftInputMode(
		      WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}
}
