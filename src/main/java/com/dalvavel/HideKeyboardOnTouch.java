/*
 * Touch listener that hides the soft keyboard for the comment box whenever the static focus flag
 * is set, then lets the touch carry on.
 */
package com.dalvavel;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardOnTouch implements View.OnTouchListener {
	final ActivityAllCommentsGroup owner;

	HideKeyboardOnTouch(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		  // focusCommentOnOpen is kept up to date by InputFocusChangeListener as focus changes.
		  if (ActivityAllCommentsGroup.focusCommentOnOpen == true) {
		    InputMethodManager imm = (InputMethodManager) owner
		          .getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(owner.commentEditText.getWindowToken(), 0);
		  }
		  // Returning false leaves the touch unconsumed, so the touched view still handles it as
		  // usual.
		  return false;
	}
}
