/*
 * Opens the group post editor for an existing post, passing the tapped FeedItem and the adapter's
 * group id as extras. It starts the editor for a result with request code 1, so the wall
 * activity's onActivityResult receives the outcome.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

class EditPostListener implements View.OnClickListener {
    private final FeedItem post;

    final ActivityGroupWall.WallAdapter adapter;

    EditPostListener(final ActivityGroupWall.WallAdapter adapter, final FeedItem post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(final View view) {
        final Intent i = new Intent(this.adapter.wall,
                ActivityPostOnGroupWall.class);
        i.putExtra("EDIT_POST_DATA", this.post);
        i.putExtra("groupid", this.adapter.groupId);
        this.adapter.wall.startActivityForResult(i, 1);
    }
}
