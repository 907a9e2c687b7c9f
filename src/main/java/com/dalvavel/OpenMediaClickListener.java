/*
 * On click, shows the activity's expanded image view and copies the adapter's link preview fields
 * and this post's data into activity fields. It then calls expandImage with the row image and its
 * current drawable.
 */
package com.dalvavel;

import android.view.View;

import com.dalvavel.ActivityHome.PostViewHolder;
import com.dalvavel.ActivityHome.WallAdapter;

import module.wall2.FeedItem;

	class OpenMediaClickListener implements View.OnClickListener {

		final WallAdapter owner;

		OpenMediaClickListener(WallAdapter adapter, FeedItem post, int position, PostViewHolder holder) {
			owner = adapter;
			this.post = post;
			this.position = position;
			this.holder = holder;
		}

		public void onClick(View v) {
			owner.activity.expandedImage.setVisibility(View.VISIBLE);
			owner.activity.linkUrl = owner.linkUrl;
			owner.activity.postTitle = owner.postTitle;
			owner.activity.postDescription = owner.postDescription;
			// Post fields land in activity fields with different names: postId goes to
			// postPicture, message to postLink, level to postCaption and points to postStatus.
			// Code that reads them must follow this mapping.
			owner.activity.postPicture = post.postId;
			owner.activity.page = position;
			owner.activity.postLink = post.message;
			owner.activity.postCaption = post.level;
			owner.activity.postStatus = post.points;
			owner.activity.expandImage(holder.postImage, holder.postImage.getDrawable(), post, position);
		}

		private final PostViewHolder holder;
		private final int position;
		private final FeedItem post;

	}
