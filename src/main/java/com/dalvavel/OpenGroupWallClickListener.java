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
		 * Opens the group wall for this post. groupimage comes from groupImage and groupname
		 * from groupName, and the group image width and height are passed as well.
		 */
		public void onClick(View v)
		{
			Intent groupWallIntent = new Intent(owner.context, com.dalvavel.ActivityGroupWall.class);
			groupWallIntent.putExtra("groupid", post.groupId);
			groupWallIntent.putExtra("groupimage", post.groupImage);
			groupWallIntent.putExtra("groupname", post.groupName);
			groupWallIntent.putExtra("width", post.groupImageWidth);
			groupWallIntent.putExtra("height", post.groupImageHeight);
			owner.context.startActivity(groupWallIntent);
		}

		private final FeedItem post;
	}
