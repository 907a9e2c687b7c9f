/*
 * Asks before deleting a post: a tap shows a DeletePostDialog built from the wall, the adapter and
 * its items list, the row position, the wall's user id and the post id.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.DeletePostDialog;
import module.wall2.FeedItem;

class ClickShowDialog implements View.OnClickListener {
    final ActivityGroupWall.WallAdapter adapter;
    private final int position;
    private final FeedItem group;

    ClickShowDialog(ActivityGroupWall.WallAdapter adapter, int position, FeedItem group) {
        this.adapter = adapter;
        this.position = position;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        new DeletePostDialog(this.adapter.wall, this.adapter.items, this.position, this.adapter, this.adapter.wall.userId, this.group.postId).show();
    }
}
