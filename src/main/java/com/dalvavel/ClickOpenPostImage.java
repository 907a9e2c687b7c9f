/*
 * Expands one post's image over the wall. A tap makes the wall's expanded image view visible (0 is
 * View.VISIBLE) and hands the wall the adapter's expanded container, progress and title views. It
 * also stores the post's id, row position, message, level and points on the wall, then calls
 * expandToImage with the row's image view and its current drawable.
 */
package com.dalvavel;

import android.view.View;

import module.wall2.FeedItem;

class ClickOpenPostImage implements View.OnClickListener {
    final ActivityGroupWall.WallAdapter adapter;
    private final FeedItem group;
    private final int position;
    private final ActivityGroupWall.PostViewHolder viewHolder;

    ClickOpenPostImage(ActivityGroupWall.WallAdapter adapter, FeedItem group, int position, ActivityGroupWall.PostViewHolder viewHolder) {
        this.adapter = adapter;
        this.group = group;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.wall.expandedImage.setVisibility(0);
        this.adapter.wall.expandedContainer = this.adapter.expandedContainer;
        this.adapter.wall.expandedProgress = this.adapter.expandedProgress;
        this.adapter.wall.expandedTitle = this.adapter.expandedTitle;
        this.adapter.wall.postId = this.group.postId;
        this.adapter.wall.selectedPosition = this.position;
        this.adapter.wall.message = this.group.message;
        this.adapter.wall.level = this.group.level;
        this.adapter.wall.points = this.group.points;
        // Every wall field is assigned before this call, so each already holds this post's values
        // when expandToImage runs.
        this.adapter.wall.expandToImage(this.viewHolder.postImageView, this.viewHolder.postImageView.getDrawable(), this.group, this.position);
    }
}
