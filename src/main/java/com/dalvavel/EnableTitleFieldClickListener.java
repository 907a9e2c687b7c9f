/*
 * Unlocks the first comment's input for editing when it is tapped. It makes the field focusable
 * and enabled and removes the click listener that led here. It then shows a cursor at the end of
 * the text, sets the platform edit-box background and requests the keyboard.
 */
package com.dalvavel;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EnableTitleFieldClickListener implements View.OnClickListener {
    final ActivityHome.WallAdapter holder;
    private final ActivityHome.PostViewHolder viewHolder;
 
    EnableTitleFieldClickListener(ActivityHome.WallAdapter adapter, ActivityHome.PostViewHolder viewHolder) {
        this.holder = adapter;
        this.viewHolder = viewHolder;
    }
 
    @Override
    public void onClick(View v) {
        this.viewHolder.commentInput1.setFocusable(true);
        this.viewHolder.commentInput1.setFocusableInTouchMode(true);
        // With the listener cleared, taps while editing do not re-run this setup;
        // EditorActionListener installs a new listener when editing ends.
        this.viewHolder.commentInput1.setOnClickListener(null);
        this.viewHolder.commentInput1.setEnabled(true);
        this.viewHolder.commentInput1.setSingleLine(true);
        this.viewHolder.commentInput1.setCursorVisible(true);
        this.viewHolder.commentInput1.requestFocus();
        this.viewHolder.commentInput1.setSelection(this.viewHolder.commentInput1.getText().length());
        this.viewHolder.commentInput1.setBackgroundResource(android.R.drawable.editbox_background_normal);
        ((InputMethodManager) this.holder.home.getSystemService("input_method")).showSoftInput(this.viewHolder.commentInput1, 1);
    }
}
