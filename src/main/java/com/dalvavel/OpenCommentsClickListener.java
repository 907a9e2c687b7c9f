/*
 * Opens ActivityAllComments for a post, passing its group name and image, message, id, level and
 * points as extras, and waits for a result under request code 5.
 */
package com.dalvavel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

	class OpenCommentsClickListener implements View.OnClickListener {
		final ActivityHome activity;

		OpenCommentsClickListener(ActivityHome activity, EditText input, Context context, module.wall2.FeedItem post, int position) {
			this.activity = activity;
			this.input = input;
			this.context = context;
			this.post = post;
			this.position = position;
		}

		public void onClick(View v) {
			input.setFocusable(false);
			Intent intent = new Intent(context, com.dalvavel.ActivityAllComments.class);
			intent.putExtra("groupname", post.groupName);
			intent.putExtra("groupimage", post.groupImage);
			intent.putExtra("message", post.message);
			intent.putExtra("postid", post.postId);
			intent.putExtra("level", post.level);
			intent.putExtra("points", post.points);
			intent.putExtra("false", "keyboard");
			// The row position is stored in the static LinkUtils.retryCount, shared state that
			// outlives this listener.
			module.common.config.LinkUtils.retryCount = position;
			activity.startActivityForResult(intent, 5);
		}
		private final int position;
		private final EditText input;
		private final Context context;
		private final module.wall2.FeedItem post;
	}
