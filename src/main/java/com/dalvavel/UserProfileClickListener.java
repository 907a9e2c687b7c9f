/*
 * Sends a tap on a feed item's author to a profile screen chosen from the author's id and type.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

class UserProfileClickListener implements View.OnClickListener {

    final ActivityHome.WallAdapter parent;
    private final FeedItem          item;

    public UserProfileClickListener(ActivityHome.WallAdapter parent, FeedItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // Nothing happens unless both userId and userType are non-null and non-empty.
        if (item.userId != null && item.userId.length() > 0 &&
                item.userType != null && item.userType.length() > 0) {

            // A case-insensitive id match with the current user opens ActivityMyProfile with only
            // the usertype extra.
            if (item.userId.equalsIgnoreCase(parent.activity.currentUserId)) {
                Intent intent = new Intent(parent.context,
                        ActivityMyProfile.class);
                intent.putExtra("usertype", item.userType);
                parent.context.startActivity(intent);
            } else {
                // Otherwise, "j" in any case, such as "J", opens ActivityOtherProfile, and any
                // other non-empty type opens RecruiterProfileActivity. Both get the id and
                // usertype extras and start without a request code.
                if (item.userType.equalsIgnoreCase("j")) {
                    Intent intent = new Intent(parent.context,
                            ActivityOtherProfile.class);
                    intent.putExtra("id", item.userId);
                    intent.putExtra("usertype", item.userType);
                    parent.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(parent.context,
                            RecruiterProfileActivity.class);
                    intent.putExtra("id", item.userId);
                    intent.putExtra("usertype", item.userType);
                    parent.context.startActivity(intent);
                }
            }
        }
    }

}
