package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

	class OpenGroupWallClickListener implements View.OnClickListener {
		final com.dalvavel.ActivityHome.WallAdapter owner;

		OpenGroupWallClickListener(ActivityHome.WallAdapter adapter, FeedItem post) {
			owner = adapter;
			this.post = post;
		}

		/**
		 * Opens the group wall for this post. groupimage comes from groupImageUrl and groupname
		 * from groupTitle, and width and height are passed as well.
		 */
		public void onClick(View v)
		{
			Intent groupWallIntent = new Intent(owner.context, com.dalvavel.ActivityGroupWall.class);
			groupWallIntent.putExtra("groupid", post.groupId);
			groupWallIntent.putExtra("groupimage", post.groupImageUrl);
			groupWallIntent.putExtra("groupname", post.groupTitle);
			groupWallIntent.putExtra("width", post.width);
			groupWallIntent.putExtra("height", post.height);
			owner.context.startActivity(groupWallIntent);
		}

		private final FeedItem post;
	}
