/*
 * Loads the next page of pending members when the list has scrolled to its last item.
 */
package com.dalvavel;

import android.widget.AbsListView;

import module.common.config.LinkUtils;

class MemberPendingScrollListener implements AbsListView.OnScrollListener {
    final ActivityMemberPending activity;

    MemberPendingScrollListener(ActivityMemberPending a) { activity = a; }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // The last item is visible when the first visible index plus the visible count reaches the
        // total; e.g. 5 + 5 == 10 moves pageOffset from 0 to 10 and fetches with the activity's
        // current keys, given loadedPages 0 and loadState 1.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount && LinkUtils.loadedPages == 0 &&
                activity.loadState == 1) {
            activity.pageOffset += 10;
            activity.pendingTask2 = activity.new PendingMembersTask(activity, activity.userId, activity.sessionToken, activity.groupId,
                    activity.sortKey, activity.scopeKey, activity.typeKey, activity.statusKey,
                    activity.showPending, activity.filterKey, activity.orderKey,
                    activity.extraKey, activity.memberListView, activity.acceptAllText, activity.pageOffset);
            activity.pendingTask2.execute();
        }
    }
}
