/*
 * Sends the comment typed in ActivityAllCommentsGroup on the first post in owner.posts. It hides
 * the keyboard, passes the text through LinkUtils.encodeUrlParam into owner.commentDraft, starts a
 * PostCommentTask with the group, paging and master-post context, and then clears the box.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class PostCommentClickListener2 implements View.OnClickListener {
	final ActivityAllCommentsGroup owner;

	PostCommentClickListener2(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		// Done first, so the keyboard closes even when nothing ends up being sent.
		InputMethodManager inputManager = (InputMethodManager) owner
		      .getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(
		      owner.commentEditText.getWindowToken(), 0);

		if (owner.posts != null && owner.posts.size() > 0) {
			FeedItem post = owner.posts.get(0);

			owner.commentDraft = owner.commentEditText.getText().toString();

			owner.commentDraft = LinkUtils.encodeUrlParam(owner.commentDraft);

			// Checked after encoding, so an empty box, or text that encodeUrlParam returns as null
			// or empty, sends nothing and leaves the box untouched.
			if (owner.commentDraft != null
			      && owner.commentDraft.length() > 0) {
				owner.new PostCommentTask(
				      owner,
				      owner.userKey,
				      owner.userSecret,
				      post.postId,
				      owner.commentDraft,
				      owner.pendingText,
				      owner.pendingTitle,
				      owner.groupId,
				      owner.groupImage,
				      owner.groupName,
				      owner.commentPage,
				      owner.isMasterWallPost,
				      owner.masterPostId).execute(new String[0]);
				// The draft has already gone to the task, so clearing the box does not change what
				// is sent.
				owner.commentEditText.setText("");
			}
		}
	}
}
