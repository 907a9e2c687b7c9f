/*
 * Copies the watched view's focus state into the static
 * ActivityAllCommentsGroup.focusCommentOnOpen flag, which HideKeyboardOnTouch reads before hiding
 * the keyboard.
 */
package com.dalvavel;

import android.view.View;

class InputFocusChangeListener implements View.OnFocusChangeListener {
	final ActivityAllCommentsGroup owner;

	InputFocusChangeListener(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			ActivityAllCommentsGroup.focusCommentOnOpen = true;
		} else {
			ActivityAllCommentsGroup.focusCommentOnOpen = false;
		}
	}
}
