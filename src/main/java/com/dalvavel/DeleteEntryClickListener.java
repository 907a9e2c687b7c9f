/*
 * Removes the comment shown in the comment2Layout slot of a wall post when its delete icon is
 * tapped. It hides that slot and its edit and delete icons, drops the comment from the post's list
 * and lowers the post's stored comment count by one. It then refreshes the adapter and sends a
 * delete request through PostUpdateTask with the removed comment's id.
 */
package com.dalvavel;

import android.view.View;

import module.wall.PostUpdateTask;
import module.wall2.FeedItem;

class DeleteEntryClickListener implements View.OnClickListener {
    final ActivityHome.WallAdapter holder;
    private final FeedItem post;
    private final ActivityHome.PostViewHolder viewHolder;
    /**
     * Index of the post in the adapter, used to find its entry in home.commentCounts.
     */
    private final int position;
 
    DeleteEntryClickListener(ActivityHome.WallAdapter adapter, FeedItem post, ActivityHome.PostViewHolder viewHolder, int position) {
        this.holder = adapter;
        this.post = post;
        this.viewHolder = viewHolder;
        this.position = position;
    }
 
    @Override
    public void onClick(View v) {
        // With exactly one comment, index 0 is removed. Its id is read before removal and sent.
        if (this.post.comments != null && this.post.comments.size() == 1) {
            this.viewHolder.comment2Layout.setVisibility(8);
            String commentId = this.post.comments.get(0).commentId;
            this.post.comments.remove(0);
            this.viewHolder.deleteCommentIcon2.setVisibility(8);
            this.viewHolder.editCommentIcon2.setVisibility(8);
            // commentCounts holds counts as strings: "4" is parsed, lowered and written back as
            // "3"; a value that is not a number throws NumberFormatException.
            this.holder.home.commentCounts.set(this.position, new StringBuilder(String.valueOf(Integer.valueOf(this.holder.home.commentCounts.get(this.position)).intValue() - 1)).toString());
            this.holder.notifyDataSetChanged();
            new PostUpdateTask(this.holder.context, this.holder.home.currentUserId, "delete", this.post.postId, "", commentId).execute(new String[0]);
            return;
        }
        this.viewHolder.comment2Layout.setVisibility(8);
        // With two or more comments, the one at index 1 is removed; its id is read before remove
        // shifts the list.
        String commentId = this.post.comments.get(1).commentId;
        this.post.comments.remove(1);
        this.viewHolder.deleteCommentIcon2.setVisibility(8);
        this.viewHolder.editCommentIcon2.setVisibility(8);
        this.holder.home.commentCounts.set(this.position, new StringBuilder(String.valueOf(Integer.valueOf(this.holder.home.commentCounts.get(this.position)).intValue() - 1)).toString());
        this.holder.notifyDataSetChanged();
        new PostUpdateTask(this.holder.context, this.holder.home.currentUserId, "delete", this.post.postId, "", commentId).execute(new String[0]);
    }
}
