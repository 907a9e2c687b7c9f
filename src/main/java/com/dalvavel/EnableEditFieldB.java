/*
 * Turns the second comment's display field into an active single-line editor on click. This
 * reverses what CommentEditActionB does when editing ends. It then places the cursor at the end
 * and asks for the soft keyboard.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EnableEditFieldB implements View.OnClickListener {
	EnableEditFieldB(ActivityGroupWall.WallAdapter adapter, ActivityGroupWall.PostViewHolder mViewHolder) {
		this.adapter = adapter;
		this.holder = mViewHolder;
	}

	@Override
	public void onClick(View v) {
		holder.secondCommentEdit.setFocusable(true);
		holder.secondCommentEdit.setFocusableInTouchMode(true);
		// Clearing the click listener stops taps on the field from re-running this setup while it
		// is being edited.
		holder.secondCommentEdit.setOnClickListener(null);
		holder.secondCommentEdit.setEnabled(true);
		holder.secondCommentEdit.setSingleLine(true);
		holder.secondCommentEdit.setCursorVisible(true);
		holder.secondCommentEdit.requestFocus();
		// Places the cursor after the last character, for example at 5 for "hello".
		holder.secondCommentEdit.setSelection(holder.secondCommentEdit.getText().length());
		holder.secondCommentEdit.setBackgroundResource(android.R.drawable.editbox_background_normal);
		InputMethodManager mgr = (InputMethodManager) adapter.wall.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT requests the keyboard without forcing it to appear.
		mgr.showSoftInput(holder.secondCommentEdit, InputMethodManager.SHOW_IMPLICIT);
	}

	final ActivityGroupWall.WallAdapter adapter;
	private final ActivityGroupWall.PostViewHolder holder;
}
