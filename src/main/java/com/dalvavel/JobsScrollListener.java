/*
 * Loads the next page of jobs when scrolling brings the list near its end, reusing the activity's
 * account id, user key and URL-encoded search term.
 */
package com.dalvavel;

import android.widget.AbsListView;

import module.common.config.LinkUtils;

class JobsScrollListener implements AbsListView.OnScrollListener {
    final ActivityJobs activity;

    JobsScrollListener(ActivityJobs a) { activity = a; }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) { }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        final int lastItem = activity.jobList.getCount();
        // Runs on scroll state changes, not on every scroll. Example: with 20 items, a last
        // visible position of 13 meets 13 >= 20 - 7 and triggers a load, provided loadState is 1
        // and loadedPages is 0.
        if (activity.loadState == 1 && LinkUtils.loadedPages == 0 &&
                (activity.jobList.getLastVisiblePosition() >= (lastItem - 7))) {
            // With hasMore at 1, "yes" takes the category's place, as in a search; otherwise the
            // activity's category is sent.
            if (activity.hasMore == 1) {
                activity.loadTask = activity.new JobsTask(activity, activity.accountId, activity.userKey, "yes",
                        LinkUtils.encodeUrlParam(activity.searchTerm));
                activity.loadTask.execute();
            } else {
                activity.loadTask = activity.new JobsTask(activity, activity.accountId, activity.userKey, activity.category,
                        LinkUtils.encodeUrlParam(activity.searchTerm));
                activity.loadTask.execute();
            }
        }
    }
}
