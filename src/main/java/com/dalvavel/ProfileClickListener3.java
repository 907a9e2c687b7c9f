/*
 * Opens a profile screen for a feed item's author on tap, choosing the screen from the author's id
 * and type.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

class ProfileClickListener3 implements View.OnClickListener {

    final ActivityHome.WallAdapter parent;
    private final FeedItem          item;

    public ProfileClickListener3(ActivityHome.WallAdapter parent, FeedItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // With a null or empty userId or userType, the tap does nothing.
        if (item.userId != null && item.userId.length() > 0 &&
                item.userType != null && item.userType.length() > 0) {

            // Ids are compared ignoring case. A match opens the current user's own profile and
            // passes only usertype, with no id.
            if (item.userId.equalsIgnoreCase(parent.activity.currentUserId)) {
                Intent intent = new Intent(parent.context,
                        ActivityMyProfile.class);
                intent.putExtra("usertype", item.userType);
                parent.context.startActivity(intent);
            } else {
                // For another user, type "j" in any case opens ActivityOtherProfile, and every
                // other non-empty type opens RecruiterProfileActivity. Both get id and usertype;
                // for example, type "J" goes to ActivityOtherProfile.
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
