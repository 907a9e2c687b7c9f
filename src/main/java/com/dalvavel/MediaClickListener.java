/*
 * Forwards a tap to the activity's showUnfollowPopup with this row's view holder and feed item, so
 * the popup's behavior is defined there.
 */
package com.dalvavel;

import android.view.View;

import module.wall2.FeedItem;

class MediaClickListener implements View.OnClickListener {

    final ActivityHome.WallAdapter                  parent;
    private final ActivityHome.PostViewHolder holder;
    private final FeedItem          item;

    MediaClickListener(ActivityHome.WallAdapter parent, ActivityHome.PostViewHolder holder,
            FeedItem item) {
        this.parent = parent;
        this.holder = holder;
        this.item = item;
    }

    public void onClick(View view) {
        parent.activity.showUnfollowPopup(holder, item);
    }
}
