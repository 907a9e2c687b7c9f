/*
 * Opens ActivityAllComments for one feed item, carrying its group, message, post id, level and
 * points as string-keyed extras, and asks for the keyboard through want_keyboard.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class CommentsClickListener implements View.OnClickListener {

    final ActivityHome.WallAdapter parent;
    private final FeedItem          item;
    private final int               position;

    CommentsClickListener(ActivityHome.WallAdapter parent, FeedItem item, int position) {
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
        intent.putExtra("want_keyboard", "true");
        // The row position travels through the static LinkUtils.retryCount rather than the intent,
        // so it is written before the launch and is overwritten by each later tap.
        LinkUtils.retryCount = position;
        // The request is started from the activity with code 5, so the result comes back to
        // the activity.
        parent.activity.startActivityForResult(intent, 5);

    }

}
