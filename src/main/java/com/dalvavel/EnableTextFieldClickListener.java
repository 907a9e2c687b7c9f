/*
 * Turns the second comment's input field into an editable single-line box on tap. It restores
 * focusability and drops its own tap listener, so later taps go to editing. It then puts the
 * cursor at the end of the existing text, applies the standard edit-box background and asks for
 * the soft keyboard.
 */
package com.dalvavel;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EnableTextFieldClickListener implements View.OnClickListener {
    final ActivityHome.WallAdapter holder;
    private final ActivityHome.PostViewHolder viewHolder;
 
    EnableTextFieldClickListener(ActivityHome.WallAdapter adapter, ActivityHome.PostViewHolder viewHolder) {
        this.holder = adapter;
        this.viewHolder = viewHolder;
    }
 
    @Override
    public void onClick(View v) {
        this.viewHolder.commentInput2.setFocusable(true);
        this.viewHolder.commentInput2.setFocusableInTouchMode(true);
        this.viewHolder.commentInput2.setOnClickListener(null);
        this.viewHolder.commentInput2.setEnabled(true);
        this.viewHolder.commentInput2.setSingleLine(true);
        this.viewHolder.commentInput2.setCursorVisible(true);
        this.viewHolder.commentInput2.requestFocus();
        // Selecting at the text length puts the cursor after the last character, e.g. at 5 for
        // "hello".
        this.viewHolder.commentInput2.setSelection(this.viewHolder.commentInput2.getText().length());
        this.viewHolder.commentInput2.setBackgroundResource(android.R.drawable.editbox_background_normal);
        ((InputMethodManager) this.holder.home.getSystemService("input_method")).showSoftInput(this.viewHolder.commentInput2, 1);
    }
}
