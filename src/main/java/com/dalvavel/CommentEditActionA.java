/*
 * Handles editor actions on the first comment's edit field of a group wall post. Any action turns
 * the field back into a non-focusable, multi-line display with a transparent background and a
 * click listener from wallPostOCCI. Only the Done action hides the keyboard. On Done with
 * non-blank text it also shows the decoded text, stores the raw text in the first comment, and
 * sends an "edit" request with the URL-encoded text and the comment's id.
 */
package com.dalvavel;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import module.wall.PostUpdateTask;
import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class CommentEditActionA implements TextView.OnEditorActionListener {
	CommentEditActionA(ActivityGroupWall.WallAdapter adapter, FeedItem item,
			ActivityGroupWall.PostViewHolder mViewHolder, int position) {
		this.adapter = adapter;
		this.item = item;
		this.holder = mViewHolder;
		this.index = position;
	}
  
	@Override
	public boolean onEditorAction(TextView v1, int actionId, KeyEvent event) {
		boolean flag = false;
		// Assumes the item has at least one comment; an empty list throws here before anything
		// else runs.
		adapter.firstComment = item.comments.get(0);
		holder.firstCommentEdit.setSingleLine(false);
		holder.firstCommentEdit.setCursorVisible(false);
		holder.firstCommentEdit.setBackgroundColor(Color.TRANSPARENT);
		holder.firstCommentEdit.setOnClickListener(adapter.wall.wallPostOCCI(adapter.context, item,
				holder.firstCommentEdit, index));
		holder.firstCommentEdit.setFocusable(false);
		holder.firstCommentEdit.setFocusableInTouchMode(false);
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager) adapter.wall.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(holder.firstCommentEdit.getWindowToken(), 0);
			String value = holder.firstCommentEdit.getText().toString();
			// Blank or whitespace-only text leaves the comment and the server untouched, but Done
			// is still reported as handled.
			if (value.trim().length() > 0) {
				holder.firstCommentEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(value)));
				adapter.firstComment.text = value;
				String updatePost = LinkUtils.encodeUrlParam(value);
				item.comments.set(0, adapter.firstComment);
				PostUpdateTask postTask = new PostUpdateTask(adapter.context, adapter.wall.userId,
						"edit", item.postId, updatePost, adapter.firstComment.commentId);
				postTask.executeTask(new String[0]);
			}
			// Returning true on Done tells the editor the action was consumed; every other action
			// returns false.
			flag = true;

		} 
		return flag;
	}

	final ActivityGroupWall.WallAdapter adapter;
	private final FeedItem item;
	private final ActivityGroupWall.PostViewHolder holder;
	private final int index;
}
