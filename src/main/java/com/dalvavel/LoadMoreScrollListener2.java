/*
 * Pages more messages into the message detail list as the user scrolls to its end. Each load that
 * qualifies adds 10 to pageOffset and starts a LoadMessagesTask for the current message's id, user
 * type and sender.
 */
package com.dalvavel;

import android.widget.AbsListView;

class LoadMoreScrollListener2 implements AbsListView.OnScrollListener {

    final ActivityMessageDetail activity;

    LoadMoreScrollListener2(ActivityMessageDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        // Load the next page once the last item becomes visible
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            // Loading happens only when LinkUtils.loadedPages is 0 and loadState is 1. With 3 rows
            // visible from row 7 of 10, 7+3 equals 10, so an offset of 0 becomes a request for
            // offset 10.
            if (module.common.config.LinkUtils.loadedPages == 0
                    && activity.loadState == 1) {
                activity.pageOffset = activity.pageOffset + 10;
                activity.new LoadMessagesTask(activity, activity.userType, activity.userId,
                        activity.pageOffset, activity.messageDetail.messageId,
                        activity.messageDetail.messageUserType, activity.messageDetail.senderId,
                        activity.progressRead).execute(new String[0]);
            }
        }

    }
}
