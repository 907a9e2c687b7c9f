/*
 * On any touch, hides the keyboard if CommentInputFocusListener has marked it as requested by the
 * comment box.
 */
package com.dalvavel;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener2 implements OnTouchListener {

	final ActivityAllComments activity;

	HideKeyboardTouchListener2(final ActivityAllComments activity) {

		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (ActivityAllComments.keyboardRequested) {

			final InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

			// The comment box's window token is used because hideSoftInputFromWindow needs a token
			// from the window that owns the keyboard.
			mgr.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);

		}

		// Returning false leaves the touch unconsumed, so the view still scrolls or handles clicks
		// as normal.
		return false;
	}

}
