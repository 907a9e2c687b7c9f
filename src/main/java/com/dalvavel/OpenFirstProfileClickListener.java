package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

/**
 * Opens the profile of the first comment's author.
 */
class OpenFirstProfileClickListener implements View.OnClickListener {
    final ActivityHome.WallAdapter holder;
    private final FeedItem post;
 
    OpenFirstProfileClickListener(ActivityHome.WallAdapter adapter, FeedItem post) {
        this.holder = adapter;
        this.post = post;
    }
 
    @Override
    public void onClick(View v) {
        // Stored on the shared adapter. At least one comment is required.
        this.holder.firstComment = this.post.comments.get(0);
        // A missing or empty userId or userType makes the tap do nothing.
        if (this.holder.firstComment.userId != null && this.holder.firstComment.userId.length() > 0 && this.holder.firstComment.userType != null && this.holder.firstComment.userType.length() > 0) {
            // The current user goes to their own profile. Otherwise userType "j" (any case) picks
            // ActivityOtherProfile and anything else RecruiterProfileActivity; userType is passed as
            // "usertype".
            if (this.holder.firstComment.userId.equalsIgnoreCase(this.holder.home.currentUserId)) {
                Intent threadIntent = new Intent(this.holder.context, ActivityMyProfile.class);
                this.holder.context.startActivity(threadIntent);
            } else if (this.holder.firstComment.userType.equalsIgnoreCase("j")) {
                Intent indProf = new Intent(this.holder.context, ActivityOtherProfile.class);
                indProf.putExtra("id", this.holder.firstComment.userId);
                indProf.putExtra("usertype", this.holder.firstComment.userType);
                this.holder.context.startActivity(indProf);
            } else {
                Intent indProf2 = new Intent(this.holder.context, RecruiterProfileActivity.class);
                indProf2.putExtra("id", this.holder.firstComment.userId);
                indProf2.putExtra("usertype", this.holder.firstComment.userType);
                this.holder.context.startActivity(indProf2);
            }
        }
    }
}
