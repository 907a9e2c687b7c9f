/*
 * Opens ActivityAllComments for a post and passes its group name and image, message, id, level and
 * points as extras. It waits for a result with request code 5.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class OpenCommentsClickListener2 implements View.OnClickListener {
    final ActivityHome.WallAdapter holder;
    private final FeedItem post;
    private final int position;
 
    OpenCommentsClickListener2(ActivityHome.WallAdapter adapter, FeedItem post, int position) {
        this.holder = adapter;
        this.post = post;
        this.position = position;
    }
 
    @Override
    public void onClick(View v) {
        Intent indComment = new Intent(holder.context, ActivityAllComments.class);
        indComment.putExtra("groupname", post.groupName);
        indComment.putExtra("groupimage", post.groupImage);
        indComment.putExtra("message", post.message);
        indComment.putExtra("postid", post.postId);
        indComment.putExtra("level", post.level);
        // The "false" key carries the string "keyboard".
        indComment.putExtra("points", post.points);
        indComment.putExtra("false", "keyboard");
        // The post's position is kept in the static LinkUtils.retryCount before the screen opens,
        // where code outside this listener can read it.
        LinkUtils.retryCount = this.position;
        // Started from holder.activity, not holder.context, so the result is delivered to that
        // activity.
        holder.activity.startActivityForResult(indComment, 5);
    }
}
