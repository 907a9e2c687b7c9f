/*
 * Copies the comment box's focus state into the static ActivityAllComments.keyboardRequested flag.
 * HideKeyboardTouchListener2 reads that flag to decide whether a touch should close the keyboard.
 */
package com.dalvavel;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class CommentInputFocusListener implements OnFocusChangeListener {

	final ActivityAllComments activity;

	CommentInputFocusListener(final ActivityAllComments activity) {

		this.activity = activity;

	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {

		if (hasFocus) {

			ActivityAllComments.keyboardRequested = true;

		} else {

			ActivityAllComments.keyboardRequested = false;
		}

	}

}
