/*
 * Sends a tap on the second comment's author to that user's profile. It reads comments.get(1) and
 * keeps it in the adapter's secondComment field. It then chooses among three profile activities
 * from the comment's userId and userType, checking the id before the type.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

class OpenSecondUserProfileClickListener implements View.OnClickListener {
    final ActivityHome.WallAdapter holder;
    private final FeedItem post;
 
    OpenSecondUserProfileClickListener(ActivityHome.WallAdapter adapter, FeedItem post) {
        this.holder = adapter;
        this.post = post;
    }
 
    @Override
    public void onClick(View v) {
        // Throws IndexOutOfBoundsException when the post has fewer than two comments; the adapter
        // field is overwritten on each tap from any row.
        this.holder.secondComment = this.post.comments.get(1);
        // A missing or empty userId or userType makes the tap do nothing.
        if (this.holder.secondComment.userId != null && this.holder.secondComment.userId.length() > 0 && this.holder.secondComment.userType != null && this.holder.secondComment.userType.length() > 0) {
            // Own id opens ActivityMyProfile. Otherwise userType "j" (any case) opens
            // ActivityOtherProfile and any other value RecruiterProfileActivity, with userType sent
            // as "usertype".
            if (this.holder.secondComment.userId.equalsIgnoreCase(this.holder.home.currentUserId)) {
                // Ids compare without case, so "U7" equals "u7"; a null currentUserId gives false.
                // No extras are put on this intent.
                Intent threadIntent = new Intent(this.holder.context, ActivityMyProfile.class);
                this.holder.context.startActivity(threadIntent);
                return;
            } else if (this.holder.secondComment.userType.equalsIgnoreCase("j")) {
                Intent indProf = new Intent(this.holder.context, ActivityOtherProfile.class);
                indProf.putExtra("id", this.holder.secondComment.userId);
                indProf.putExtra("usertype", this.holder.secondComment.userType);
                this.holder.context.startActivity(indProf);
                return;
            } else {
                Intent indProf2 = new Intent(this.holder.context, RecruiterProfileActivity.class);
                indProf2.putExtra("id", this.holder.secondComment.userId);
                indProf2.putExtra("usertype", this.holder.secondComment.userType);
                this.holder.context.startActivity(indProf2);
                return;
            }
        }
    }
}
