/*
 * Watches the message list. At the top it shows invite panels that have not been dismissed, and
 * when scrolling stops near the end it loads the next page of messages.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;

class PagingScrollListener implements AbsListView.OnScrollListener {

    final ActivityMessage activity;

    PagingScrollListener(ActivityMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if (activity.isListAtTop()) {

            // Panel 1 needs at least one profile and panel 2 at least two. The flags set by the
            // accept and deny listeners keep dismissed panels hidden.
            if (activity.profiles.size() >= 1 && !activity.searchOpened) {
                activity.profileLayout1.setVisibility(View.VISIBLE);
            }
            if (activity.profiles.size() > 1 && !activity.searchClosed)
                activity.profileLayout2.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Load the next page once the list is scrolled near its end
        int totalCount = activity.pullToRefreshList.getCount();
        // With 30 rows, a last visible position of 22 or more loads offset plus 10. This happens
        // only if connectionCount is 0 and loadState is 1.
        if (module.common.config.LinkUtils.connectionCount == 0 && activity.loadState == 1
                && activity.pullToRefreshList.getLastVisiblePosition() >= totalCount - 8) {
            activity.pageOffset = activity.pageOffset + 10;
            activity.new MessageListTask(activity, activity.userId, activity.userType, activity.pageOffset)
                    .execute(new String[0]);
        }
    }
}
