/*
 * Deletes the comment at index 0 of a post, the one shown in comment1Layout. It hides that layout
 * and its icons, removes the comment, lowers the post's count in home.commentCounts, refreshes the
 * adapter and sends a delete request with the comment's id.
 */
package com.dalvavel;

import android.view.View;

import module.wall.PostUpdateTask;
import module.wall2.FeedItem;

class DeletePostClickListener implements View.OnClickListener {
    final ActivityHome.WallAdapter holder;
    private final ActivityHome.PostViewHolder viewHolder;
    private final FeedItem post;
    private final int position;
 
    DeletePostClickListener(ActivityHome.WallAdapter adapter, ActivityHome.PostViewHolder viewHolder, FeedItem post, int position) {
        this.holder = adapter;
        this.viewHolder = viewHolder;
        this.post = post;
        this.position = position;
    }
 
    @Override
    public void onClick(View v) {
        this.viewHolder.comment1Layout.setVisibility(8);
        // The id is read before remove(0) shifts the list; an empty list throws here.
        String commentId = this.post.comments.get(0).commentId;
        this.post.comments.remove(0);
        this.viewHolder.deleteCommentIcon1.setVisibility(8);
        this.viewHolder.editCommentIcon1.setVisibility(8);
        // The count never goes below zero: "0" or a negative value is written back as "0", while
        // "5" becomes "4".
        if (Integer.valueOf(this.holder.home.commentCounts.get(this.position)).intValue() > 0) {
            this.holder.home.commentCounts.set(this.position, new StringBuilder(String.valueOf(Integer.valueOf(this.holder.home.commentCounts.get(this.position)).intValue() - 1)).toString());
        } else {
            this.holder.home.commentCounts.set(this.position, "0");
        }
        this.holder.notifyDataSetChanged();
        new PostUpdateTask(this.holder.context, this.holder.home.currentUserId, "delete", this.post.postId, "", commentId).execute(new String[0]);
    }
}
