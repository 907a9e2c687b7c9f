/*
 * Opens a new DeletePostDialog on each tap. It hands the dialog the adapter and its posts list,
 * together with this row's position, the post id and the current user id.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.DeletePostDialog;
import module.wall2.FeedItem;

class PostOptionsClickListener implements View.OnClickListener {

    final ActivityHome.WallAdapter parent;
    private final int               position;
    private final FeedItem          item;

    PostOptionsClickListener(ActivityHome.WallAdapter parent, int position, FeedItem item) {
        this.parent = parent;
        this.position = position;
        this.item = item;
    }

    public void onClick(View v) {
        new DeletePostDialog(parent.activity, parent.posts, position, parent, parent.activity.currentUserId, item.postId).show();
    }

}
