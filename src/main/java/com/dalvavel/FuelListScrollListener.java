/*
 * Pages in more fuel results as the list nears its end. The check runs on each scroll-state
 * change, not on every scroll step.
 */
package com.dalvavel;

import android.widget.AbsListView;

import module.common.config.LinkUtils;

class FuelListScrollListener implements AbsListView.OnScrollListener {

    final FuelListActivity activity;

    FuelListScrollListener(FuelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        int count = activity.listView.getCount();
        // Loading starts only when the shared LinkUtils.loadedPages is 0, loadingAllowed is 1, and
        // the last visible row is within 8 of the end; for example, with 30 rows a last visible
        // position of 22 or more qualifies.
        if (LinkUtils.loadedPages == 0 && activity.loadingAllowed == 1
        && activity.listView.getLastVisiblePosition() >= count - 8) {
            // The offset moves on by 10 before the request, so an offset of 10 asks for the page
            // at 20; it is passed as a decimal string.
            activity.pageOffset += 10;
            activity.loadTask = activity.new FuelSearchTask(activity, activity.listView,
            activity.userProfile.userId, activity.userProfile.userType,
            (new StringBuilder(String.valueOf(activity.pageOffset))).toString());
            activity.loadTask.executeTask(new String[0]);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int j, int k) {
    }
}
