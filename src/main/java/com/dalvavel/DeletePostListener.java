/*
 * Handles a tap that deletes the first comment of a feed post. It hides the row's post, like and
 * comment views, removes that comment locally, lowers the cached comment count for the row,
 * refreshes the adapter and sends a delete request to the server.
 */
package com.dalvavel;

import android.view.View;

import module.wall.PostUpdateTask;
import module.wall2.FeedItem;

class DeletePostListener implements View.OnClickListener {

    private final FeedItem post;

    private final ActivityGroupWall.PostViewHolder holder;

    final ActivityGroupWall.WallAdapter adapter;

    private final int position;

    DeletePostListener(final ActivityGroupWall.WallAdapter adapter, final ActivityGroupWall.PostViewHolder holder,
            final FeedItem post, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        this.holder.postContainer.setVisibility(View.GONE);
        // The id is read before the comment is removed on the next step. post.comments must be
        // non-empty, or get(0) throws.
        final String commentId = this.post.comments.get(0).commentId;

        this.post.comments.remove(0);
        this.holder.likeBar.setVisibility(View.GONE);
        this.holder.commentBar.setVisibility(View.GONE);

        // The stored count is a numeric string that is decremented but never taken below zero; for
        // example "3" becomes "2" and "0" stays "0".
        if (Integer.valueOf(this.adapter.commentCounts.get(this.position)) > 0) {
            this.adapter.commentCounts.set(this.position,
                    "" + (Integer.valueOf(this.adapter.commentCounts.get(this.position)) - 1));
        } else {
            this.adapter.commentCounts.set(this.position, "0");
        }

        adapter.notifyDataSetChanged();

        new PostUpdateTask(this.adapter.context, this.adapter.wall.userId,
                "delete", this.post.postId, "", commentId).executeTask();

    }
}
