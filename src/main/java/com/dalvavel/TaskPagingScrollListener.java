/*
 * Pages more profile results into the search list when scrolling stops near its end. It adds 10 to
 * pageNumber and runs a ProfileHeaderTask for that page.
 */
package com.dalvavel;

import android.util.Log;
import android.widget.AbsListView;

class TaskPagingScrollListener implements AbsListView.OnScrollListener {

    final ActivityMessage activity;

    TaskPagingScrollListener(ActivityMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load the next page once the list is scrolled near its end
        int totalCount = activity.searchListView.getCount();
        // A load needs loadedPages at 0 and hasMorePages at 1. With 20 rows, a last visible
        // position of 18 or more triggers it.
        if (module.common.config.LinkUtils.loadedPages == 0 && activity.hasMorePages == 1
                && activity.searchListView.getLastVisiblePosition() >= totalCount- 2) {
            activity.pageNumber = activity.pageNumber + 10;
            Log.e("TASK CALL : ", activity.pageOffset + "");
            activity.new ProfileHeaderTask(activity, activity.userId, activity.userType, activity.pageNumber)
                    .execute(new String[0]);
        }
    }
}
