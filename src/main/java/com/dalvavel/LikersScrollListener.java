/*
 * Loads more users who liked a post while the list in the likers dialog is scrolled. Each scroll
 * state change checks whether the list is near its end and whether the last page came back full.
 * If both hold, it advances the shared loadOffset on the wall activity by 10 and starts a
 * LikeUsersTask that appends to the same list and adapter.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

import module.common.config.LinkUtils;
import module.profile2.UserListAdapter;
import module.wall.LikeUsersTask;
import module.wall2.FeedItem;

class LikersScrollListener implements AbsListView.OnScrollListener
{
    private final ListView listView;

    private final FeedItem post;

    private final UserListAdapter likersAdapter;

    private final List likers;

    final ShowLikersClickListener owner;

    private final View footerView;

    LikersScrollListener(final ShowLikersClickListener owner, final ListView listView, final FeedItem post,
                         final View tmpFooter, final UserListAdapter usernameAadapter, final List likeUsersList)
    {
        this.owner = owner;
        this.listView = listView;
        this.post = post;
        footerView = tmpFooter;
        likersAdapter = usernameAadapter;
        likers = likeUsersList;
    }

    /**
     * Left empty because loading is checked only when the scroll state changes, not on every
     * scroll frame.
     */
    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
    {
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState)
    {
        final int count = this.listView.getCount();

        // Load the next page of likers when the end of the list is reached
        if (owner.adapter.wall.canLoadMore == 1 && LinkUtils.loadedPages == 0
                && (this.listView.getLastVisiblePosition() >= count - 2)
                && likers.size() >= owner.adapter.wall.loadOffset + 10)
        {
            // A load also needs canLoadMore to be 1 and the static LinkUtils.loadedPages to be 0,
            // and neither is set here. getCount includes the footer row, so the position check
            // passes once the last liker row is visible. The list must hold at least offset + 10
            // users: with offset 0 and 10 likers the offset moves to 10 and the next page is
            // fetched, while 7 likers means no further load.
            owner.adapter.wall.loadOffset = owner.adapter.wall.loadOffset + 10;

            final LikeUsersTask ltask = new LikeUsersTask(owner.adapter.wall, this.listView, this.post.postId,
                    this.post.mId, this.footerView, this.likersAdapter, this.likers, owner.adapter.wall.loadOffset);
            ltask.executeTask();
        }
    }
}
