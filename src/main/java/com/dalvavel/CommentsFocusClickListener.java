/*
 * Opens ActivityAllComments for a feed item when its status text is tapped. It adds the same post
 * extras as CommentsClickListener but no want_keyboard extra.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class CommentsFocusClickListener implements View.OnClickListener {

    final ActivityHome.WallAdapter parent;
    private final ActivityHome.PostViewHolder holder;
    private final FeedItem item;
    private final int position;

    /**
     * holder supplies the statusText whose selection is checked at tap time; item and position are
     * read only then.
     */
    CommentsFocusClickListener(ActivityHome.WallAdapter parent, ActivityHome.PostViewHolder holder, FeedItem item, int position) {
        this.parent = parent;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    public void onClick(final View view) {
        // Ignore taps that belong to a text selection
        if (holder.statusText.getSelectionStart() == -1
                && holder.statusText.getSelectionEnd() == -1) {

            // This runs only when both selection ends are -1, TextView's value for no selection.
            // While text is selected they are 0 or more, and nothing launches.
            Intent intent = new Intent(parent.context,
                    ActivityAllComments.class);
            intent.putExtra("groupname", item.groupName);
            intent.putExtra("groupimage", item.groupImage);
            intent.putExtra("message", item.message);
            intent.putExtra("postid", item.postId);
            intent.putExtra("level", item.level);
            intent.putExtra("points", item.points);
            // The position is passed through the static LinkUtils.retryCount, and request code 5
            // returns the result to the activity.
            LinkUtils.retryCount = position;
            parent.activity.startActivityForResult(intent, 5);
        }
    }

}
