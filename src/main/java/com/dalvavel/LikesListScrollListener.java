/*
 * Loads more likers into the dialog opened by LikesListClickListener, reusing its list view,
 * footer, adapter and users list for each further LikeUsersTask. The offset lives in the
 * activity's loadedCount, reached through parent.parent, and grows by 10 per request.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;
import module.wall.LikeUsersTask;
import module.profile2.UserItem;
import module.profile2.UserListAdapter;

class LikesListScrollListener implements AbsListView.OnScrollListener {

    final LikesListClickListener                parent;
    private final ListView             listView;
    private final FeedItem             item;
    private final View                 footer;
    private final UserListAdapter      adapter;
    private final List<UserItem> users;

    LikesListScrollListener(LikesListClickListener parent, ListView listView, FeedItem item, View footer, UserListAdapter adapter, List<UserItem> users) {
        this.parent = parent;
        this.listView = listView;
        this.item = item;
        this.footer = footer;
        this.adapter = adapter;
        this.users = users;
    }

    /**
     * Scroll positions are ignored; loading is checked only when the scroll state changes.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    // Loads the next page of likers once the list nears its end
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int threshold = 2;
        int count = listView.getCount();

        // No request starts unless the activity's loadState is 1 and LinkUtils.loadedPages is 0.
        if (parent.parent.activity.loadState == 1
                && LinkUtils.loadedPages == 0) {
            // getCount includes the footer, so with 10 users the count is 11 and the last visible
            // position must reach 9. users.size() must also reach loadedCount + 10. From offset 0,
            // a list of 10 asks for offset 10, while a list of 7 asks for nothing.
            if (listView.getLastVisiblePosition() >= count - threshold
                    && users.size() >= parent.parent.activity.loadedCount + 10) {
                parent.parent.activity.loadedCount = parent.parent.activity.loadedCount + 10;
                LikeUsersTask task = new LikeUsersTask(
                        parent.parent.activity, listView, item.postId,
                        item.mId, footer, adapter, users,
                        parent.parent.activity.loadedCount);
                task.startTask();
            }
        }
    }
}
