/*
 * Opens the full comments screen for a post on a plain tap, without checking the comment field. It
 * sends the same post fields as extras, writes the row position to LinkUtils.selectedPosition, and
 * starts the screen from the adapter's context without asking for a result.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class OpenCommentsListener implements View.OnClickListener {

    private final FeedItem post;
    
    private final int position;
    
    final ActivityGroupWall.WallAdapter adapter;
    
    OpenCommentsListener(final ActivityGroupWall.WallAdapter adapter, final FeedItem post,
            final int position) {
        this.adapter = adapter;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final Intent commentIntent = new Intent(adapter.context,
                ActivityAllCommentsGroup.class);
        commentIntent.putExtra("groupname", this.post.groupName);
        commentIntent.putExtra("groupimage", this.post.groupImage);
        commentIntent.putExtra("message", this.post.message);
        commentIntent.putExtra("postid", this.post.postId);
        commentIntent.putExtra("level", this.post.level);
        commentIntent.putExtra("points", this.post.points);
        commentIntent.putExtra("false", "keyboard");
        LinkUtils.selectedPosition = this.position;

        adapter.context.startActivity(commentIntent);
    }
}
