/*
 * Fetches more users for the contacts dialog's list. When scrolling comes to rest with the last
 * visible row within two of the list count, the server still reports more (followingHasMore is 1),
 * and the count differs from the one last requested at, it advances the shared offset
 * tempCounter3. It then runs a ConnectionsTask with that offset, the footer view, adapter and
 * empty-state text.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import module.profile2.UserListAdapter;

class ContactsListScrollListener implements AbsListView.OnScrollListener {
    final ShowContactsDialogClickListener parent;
    private final ListView list;
    private final View loadmore;
    private final UserListAdapter listAdapter;
    private final TextView noUser;
    // List count at the time of the last page request; a new request waits until it changes.
    private int requestedAtCount = -1;

    ContactsListScrollListener(ShowContactsDialogClickListener parent, ListView list,
                               View loadmore, UserListAdapter listAdapter, TextView noUser) {
        this.parent = parent;
        this.list = list;
        this.loadmore = loadmore;
        this.listAdapter = listAdapter;
        this.noUser = noUser;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int count = list.getCount();

        // Load the next page of users when scrolled near the end
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && count != requestedAtCount
                && parent.holder.profile.followingHasMore == 1
                && list.getLastVisiblePosition() >= count - 2) {
            // Recording the count first stops repeated idle events from requesting the same page
            // while the task runs; the guard opens again once the count changes.
            requestedAtCount = count;
            // The offset moves in steps of 10, e.g. 10 becomes 20; the close listener sets it back
            // to 0.
            parent.holder.profile.tempCounter3 += 10;
            parent.holder.profile.new ConnectionsTask(parent.holder.profile, list,
                    parent.holder.profile.authKey, parent.holder.profile.profileData.primarySport,
                    loadmore, listAdapter,
                    parent.holder.profile.tempCounter3, noUser, true).execute();
        }
    }
}
