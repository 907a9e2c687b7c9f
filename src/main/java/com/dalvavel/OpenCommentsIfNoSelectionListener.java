/*
 * Opens the full comments screen for a post when the row is tapped, but only if the row's comment
 * field has no cursor or selection.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class OpenCommentsIfNoSelectionListener implements View.OnClickListener {

    private final ActivityGroupWall.PostViewHolder holder;

    final ActivityGroupWall.WallAdapter adapter;

    private final FeedItem post;

    private final int position;

    OpenCommentsIfNoSelectionListener(final ActivityGroupWall.WallAdapter adapter,
            final ActivityGroupWall.PostViewHolder holder, final FeedItem post,
            final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // Both selection ends are -1 only when the field holds no cursor or selection. In any
        // other state the tap does nothing.
        if (this.holder.commentEdit.getSelectionStart() == -1
                && this.holder.commentEdit.getSelectionEnd() == -1) {
            // The post's group name, image, message, id, level and points travel as extras. The
            // row position is stored in the static LinkUtils.selectedPosition before the screen
            // starts.
            final Intent commentIntent = new Intent(adapter.context,
                    ActivityAllCommentsGroup.class);
            commentIntent.putExtra("groupname", this.post.groupName);
            commentIntent.putExtra("groupimage", this.post.groupImage);
            commentIntent.putExtra("message", this.post.message);
            commentIntent.putExtra("postid", this.post.postId);
            commentIntent.putExtra("level", this.post.level);
            commentIntent.putExtra("points", this.post.points);
            LinkUtils.selectedPosition = this.position;
            adapter.context.startActivity(commentIntent);
        }
    }
}
