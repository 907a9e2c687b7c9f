/*
 * Opens ActivityAllComments for a feed item with the same post extras as CommentsClickListener. It
 * records the row position in LinkUtils.retryCount and uses request code 5, matching the other
 * comment launchers.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class CommentsKeyboardClickListener implements View.OnClickListener {

    final ActivityHome.WallAdapter parent;
    private final FeedItem          item;
    private final int               position;

    CommentsKeyboardClickListener(ActivityHome.WallAdapter parent, FeedItem item, int position) {
        this.parent = parent;
        this.item = item;
        this.position = position;
    }

    public void onClick(final View view) {

        Intent intent = new Intent(parent.context,
                ActivityAllComments.class);

        intent.putExtra("groupname", item.groupName);
        intent.putExtra("groupimage", item.groupImage);
        intent.putExtra("message", item.message);
        intent.putExtra("postid", item.postId);
        intent.putExtra("level", item.level);
        intent.putExtra("points", item.points);

        // This adds an extra keyed "false" with the value "keyboard"; no want_keyboard extra is
        // set here.
        intent.putExtra("false", "keyboard");

        LinkUtils.retryCount = position;
        parent.activity.startActivityForResult(intent, 5);
    }

}
