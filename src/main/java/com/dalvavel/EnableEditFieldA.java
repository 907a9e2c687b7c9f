/*
 * Turns the first comment's display field into an active single-line editor on click. This
 * reverses what CommentEditActionA does when editing ends. It then places the cursor at the end
 * and asks for the soft keyboard.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EnableEditFieldA implements View.OnClickListener {
	EnableEditFieldA(ActivityGroupWall.WallAdapter adapter, ActivityGroupWall.PostViewHolder mViewHolder) {
		this.adapter = adapter;
		this.holder = mViewHolder;
	}

	@Override
	public void onClick(View v) {
		holder.firstCommentEdit.setFocusable(true);
		holder.firstCommentEdit.setFocusableInTouchMode(true);
		// Clearing the click listener stops taps on the field from re-running this setup while it
		// is being edited.
		holder.firstCommentEdit.setOnClickListener(null);
		holder.firstCommentEdit.setEnabled(true);
		holder.firstCommentEdit.setSingleLine(true);
		holder.firstCommentEdit.setCursorVisible(true);
		holder.firstCommentEdit.requestFocus();
		// Places the cursor after the last character, for example at 5 for "hello".
		holder.firstCommentEdit.setSelection(holder.firstCommentEdit.getText().length());
		holder.firstCommentEdit.setBackgroundResource(android.R.drawable.editbox_background_normal);
		InputMethodManager mgr = (InputMethodManager) adapter.wall.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT requests the keyboard without forcing it to appear.
		mgr.showSoftInput(holder.firstCommentEdit, InputMethodManager.SHOW_IMPLICIT);
	}

	final ActivityGroupWall.WallAdapter adapter;
	private final ActivityGroupWall.PostViewHolder holder;
}
