/*
 * Opens the profile of the user who wrote a post. Nothing happens unless the post has a non-empty
 * user id and user type. The poster's own posts open the current user's profile screen, type "j"
 * opens the other-user profile screen, and every other type opens the recruiter profile screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

class OpenPosterProfileListener implements View.OnClickListener
{
    private final FeedItem post;

    final ActivityGroupWall.WallAdapter adapter;

    OpenPosterProfileListener(final ActivityGroupWall.WallAdapter adapter, final FeedItem post)
    {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(final View view)
    {
        if (null != this.post.userId && this.post.userId.length() > 0 && this.post.userType != null
                && this.post.userType.length() > 0)
        {
            // The comparison ignores case, so an id that differs from the wall's user id only in
            // letter case still counts as the current user.
            if (this.post.userId.equalsIgnoreCase(adapter.wall.userId))
            {
                final Intent iProfile = new Intent(adapter.context, ActivityMyProfile.class);
                adapter.context.startActivity(iProfile);
            }
            else
            {
                if (this.post.userType.equalsIgnoreCase("j"))
                {
                    final Intent iProfile = new Intent(adapter.context, ActivityOtherProfile.class);
                    iProfile.putExtra("id", this.post.userId);
                    iProfile.putExtra("usertype", this.post.userType);
                    adapter.context.startActivity(iProfile);
                }
                else
                {
                    final Intent iProfile = new Intent(adapter.context, RecruiterProfileActivity.class);
                    // Both screens for other users receive the same two extras, "id" and
                    // "usertype", while the own-profile screen gets none.
                    iProfile.putExtra("id", this.post.userId);
                    iProfile.putExtra("usertype", this.post.userType);
                    adapter.context.startActivity(iProfile);
                }
            }
        }
    }
}
