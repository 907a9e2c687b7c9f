/*
 * Forwards a tap to the wall's showPopup with the view holder and post captured when the listener
 * was built, so rebinding the row later does not change what is passed.
 */
package com.dalvavel;

import android.view.View;

import module.wall2.FeedItem;

class ClickRefreshPostImage implements View.OnClickListener {
    final ActivityGroupWall.WallAdapter adapter;
    private final ActivityGroupWall.PostViewHolder viewHolder;
    private final FeedItem group;

    ClickRefreshPostImage(ActivityGroupWall.WallAdapter adapter, ActivityGroupWall.PostViewHolder viewHolder, FeedItem group) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        this.adapter.wall.showPopup(this.viewHolder, this.group);
    }
}
