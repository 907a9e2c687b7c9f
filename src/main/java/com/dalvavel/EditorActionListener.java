/*
 * Handles an editor action on the first comment's input field. Each call first turns the field
 * back into a read-only, transparent, non-focusable view whose tap listener comes from
 * home.createEditorClickListener; only the done action then saves. On save the keyboard is hidden.
 * If the text is not blank, the first comment's text is replaced locally and an edit request goes
 * through PostUpdateTask.
 */
package com.dalvavel;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import module.wall.PostUpdateTask;
import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class EditorActionListener implements TextView.OnEditorActionListener {
    final ActivityHome.WallAdapter holder;
    private final FeedItem post;
    private final ActivityHome.PostViewHolder viewHolder;
    private final int position;
 
    EditorActionListener(ActivityHome.WallAdapter adapter, FeedItem post, ActivityHome.PostViewHolder viewHolder, int position) {
        this.holder = adapter;
        this.post = post;
        this.viewHolder = viewHolder;
        this.position = position;
    }
 
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning true marks the action as handled; other action ids return false, so default
        // handling still runs.
        boolean returnvalue = false;
        // Stored on the shared adapter. At least one comment is required.
        this.holder.firstComment = this.post.comments.get(0);
        this.viewHolder.commentInput1.setSingleLine(false);
        this.viewHolder.commentInput1.setCursorVisible(false);
        this.viewHolder.commentInput1.setBackgroundColor(Color.TRANSPARENT);
        this.viewHolder.commentInput1.setOnClickListener(this.holder.home.createEditorClickListener(this.holder.context, this.post, this.viewHolder.commentInput1, this.position));
        this.viewHolder.commentInput1.setFocusable(false);
        this.viewHolder.commentInput1.setFocusableInTouchMode(false);
        // 6 is the "done" IME action
        if (actionId == 6) {
            returnvalue = true;
            ((InputMethodManager) this.holder.home.getSystemService("input_method")).hideSoftInputFromWindow(this.viewHolder.commentInput1.getWindowToken(), 0);
            String comment = this.viewHolder.commentInput1.getText().toString();
            // Whitespace-only text such as "   " leaves the comment unchanged and sends nothing,
            // though the field has already been locked above.
            if (comment.trim().length() > 0) {
                // The server gets the URL-encoded text. The raw text is kept locally in the
                // comment's text field.
                String encodedComment = LinkUtils.encodeUrlParam(comment);
                this.holder.firstComment.text = comment;
                // firstComment is the same object read from index 0, so this set stores it again
                // after its text changed.
                this.post.comments.set(0, this.holder.firstComment);
                new PostUpdateTask(this.holder.context, this.holder.home.currentUserId, "edit", this.post.postId, encodedComment, this.holder.firstComment.commentId).execute(new String[0]);
            }
        }
        return returnvalue;
    }
}
