/*
 * Opens the post editor for a wall post and picks the screen by the post's isGroup flag: "0" opens
 * ActivityPostOnWall, "1" opens ActivityPostOnGroupWall, and any other value does nothing.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

class EditPostClickListener implements View.OnClickListener {
    final ActivityHome.WallAdapter holder;
    private final FeedItem post;
 
    EditPostClickListener(ActivityHome.WallAdapter adapter, FeedItem post) {
        this.holder = adapter;
        this.post = post;
    }
 
    @Override
    public void onClick(View v) {
        Intent intent;
        // A null isGroup throws here.
        if (this.post.isGroup.equals("0")) {
            intent = new Intent(this.holder.home, ActivityPostOnWall.class);
            intent.putExtra("EDIT_POST_DATA", this.post);
            // Request code 1 lets ActivityHome tell this result apart when the editor returns.
            this.holder.home.startActivityForResult(intent, 1);
        } else if (this.post.isGroup.equals("1")) {
            intent = new Intent(this.holder.home, ActivityPostOnGroupWall.class);
            intent.putExtra("EDIT_POST_DATA", this.post);
            this.holder.home.startActivityForResult(intent, 1);
        }
    }
}
