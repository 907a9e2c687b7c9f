/*
 * Handles an editor action on a post's second comment field. It first turns the field back into a
 * read-only, transparent, non-focusable view with a click listener for editing again. On Done it
 * hides the keyboard, saves non-blank text into the post's second comment and starts a
 * PostUpdateTask with the action "edit".
 */
package com.dalvavel;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dalvavel.ActivityHome.PostViewHolder;
import com.dalvavel.ActivityHome.WallAdapter;

import module.common.config.LinkUtils;
import module.wall.PostUpdateTask;
import module.wall2.FeedItem;

class CommentEditorActionListener implements TextView.OnEditorActionListener {
	final WallAdapter owner;

	CommentEditorActionListener(WallAdapter adapter, FeedItem post, PostViewHolder holder, int position) {
		owner = adapter;
		this.post = post;
		this.holder = holder;
		this.position = position;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Assumes the post has at least two comments (index 1). The adapter's shared secondComment
		// field is overwritten on each action.
		owner.secondComment = post.comments.get(1);
		// The field is locked for every action id, not only Done, so any editor action ends
		// editing.
		holder.commentInput2.setSingleLine(false);
		holder.commentInput2.setCursorVisible(false);
		holder.commentInput2.setBackgroundColor(Color.TRANSPARENT);
		holder.commentInput2.setFocusable(false);
		holder.commentInput2.setFocusableInTouchMode(false);
		holder.commentInput2.setOnClickListener(owner.activity.createEditorClickListener(owner.context, post, holder.commentInput2, position));
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager inputManager = (InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(holder.commentInput2.getWindowToken(), 0);
			String textString = holder.commentInput2.getText().toString();
			// Blank or whitespace-only text skips the save and the update but still returns true.
			if (textString.trim().length() > 0) {
				// The untrimmed text is stored locally, while the URL-encoded copy is what the
				// task sends.
				String textEncoded = LinkUtils.encodeUrlParam(textString);
				owner.secondComment.text = textString;
				post.comments.set(1, owner.secondComment);
				new PostUpdateTask(owner.context, owner.activity.currentUserId, "edit", post.postId, textEncoded, owner.secondComment.commentId).execute(new String[0]);
			}
			handled = true;
		}

		return handled;
	}

	private final int position;
	private final PostViewHolder holder;
	private final FeedItem post;
}
