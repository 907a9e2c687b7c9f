/*
 * Expands a post's media through expandToVideo, but only when the post has an image URL. A tap
 * shows the wall's expanded image view and copies the adapter's expanded container, progress and
 * title views, the post id and the row position onto the wall. It then passes the row's image
 * view, that view's drawable and the wall's videoView to expandToVideo.
 */
package com.dalvavel;

import android.view.View;

import module.wall2.FeedItem;

class ClickOpenPostImageIfPresent implements View.OnClickListener {
    final ActivityGroupWall.WallAdapter adapter;
    private final FeedItem group;
    private final int position;
    private final ActivityGroupWall.PostViewHolder viewHolder;

    ClickOpenPostImageIfPresent(ActivityGroupWall.WallAdapter adapter, FeedItem group, int position, ActivityGroupWall.PostViewHolder viewHolder) {
        this.adapter = adapter;
        this.group = group;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // A null or zero-length imageUrl, such as "", makes the tap do nothing.
        if (this.group.imageUrl != null && this.group.imageUrl.length() > 0) {
            this.adapter.wall.expandedImage.setVisibility(0);
            // Unlike ClickOpenPostImage, this does not set message, level or points; expandToVideo
            // takes them from the post.
            this.adapter.wall.expandedContainer = this.adapter.expandedContainer;
            this.adapter.wall.expandedProgress = this.adapter.expandedProgress;
            this.adapter.wall.expandedTitle = this.adapter.expandedTitle;
            this.adapter.wall.postId = this.group.postId;
            this.adapter.wall.selectedPosition = this.position;
            this.adapter.wall.expandToVideo(this.viewHolder.postImageView, this.viewHolder.postImageView.getDrawable(), this.adapter.wall.videoView, this.group, this.position);
        }
    }
}
