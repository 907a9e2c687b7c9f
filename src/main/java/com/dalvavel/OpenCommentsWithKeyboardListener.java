/*
 * Opens the full comments screen for a post with a want_keyboard extra set to "true", alongside
 * the usual post extras. Unlike the other comment launchers, it starts the screen from the
 * adapter's activity for a result with request code 5, so that activity's onActivityResult
 * receives the outcome.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class OpenCommentsWithKeyboardListener implements View.OnClickListener {
    final ActivityGroupWall.WallAdapter adapter;

    private final int position;

    private final FeedItem post;

    OpenCommentsWithKeyboardListener(final ActivityGroupWall.WallAdapter adapter, final FeedItem post, final int position) {
        this.adapter = adapter;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final Intent commentIntent = new Intent(this.adapter.context,
                ActivityAllCommentsGroup.class);
        commentIntent.putExtra("groupname", this.post.groupName);
        commentIntent.putExtra("groupimage", this.post.groupImage);
        commentIntent.putExtra("message", this.post.message);
        commentIntent.putExtra("postid", this.post.postId);
        commentIntent.putExtra("level", this.post.level);
        commentIntent.putExtra("points", this.post.points);
        commentIntent.putExtra("want_keyboard", "true");
        // Set before the launch, so the row being commented on is already recorded in shared
        // static state when the comments screen starts.
        LinkUtils.selectedPosition = this.position;

        this.adapter.activity.startActivityForResult(commentIntent, 5);
    }
}
