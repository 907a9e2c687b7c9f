/*
 * Posts the text in the comment box as a comment on the first postDetails item, hiding the
 * keyboard first.
 */
package com.dalvavel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class PostCommentClickListener implements OnClickListener {

	final ActivityAllComments activity;

	PostCommentClickListener(final ActivityAllComments activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		final InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

		mgr.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);

		if (activity.postDetails != null && activity.postDetails.size() > 0) {

			final FeedItem postDetailsObject = activity.postDetails.get(0);

			// The raw text is logged, then URL-encoded into activity.pendingComment, which is
			// handed to the submit task.
			activity.pendingComment = activity.commentInput.getText().toString();

			Log.e("COMMENT IS : ", activity.pendingComment);

			activity.pendingComment = LinkUtils.encodeUrlParam(activity.pendingComment);

			// An empty encoded result posts nothing. The box is cleared only after a submit has
			// started.
			if (activity.pendingComment != null && activity.pendingComment.length() > 0) {

				// Also passes the activity's last link and image, group details, current
				// pageOffset and master-wall fields as they stand at click time.
				activity.new CommentSubmitTask(activity, activity.athleteKey, activity.secretKey, postDetailsObject.postId, // post id
						activity.pendingComment, activity.lastLink, activity.lastImage, activity.groupId, activity.groupImage, activity.groupName, activity.pageOffset, activity.isMasterWall,
						activity.masterWallId).execute();

				activity.commentInput.setText("");

			}

		}

	}

}
