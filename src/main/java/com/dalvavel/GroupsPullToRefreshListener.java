/*
 * Links the groups list's pull-to-refresh to loading and to the progress bar with id pb. Starting
 * a refresh resets groupOffset to 0 and swaps in an empty myGroups list. It then reloads the first
 * page with a GroupListLoadTask, after which the pagination listener continues from offset 10.
 * Pull progress is shown on the bar, and the bar returns to 0 when a refresh ends.
 */
package com.dalvavel;

import android.util.Log;

import java.util.ArrayList;

import module.pulldowntorefresh.CustomProgressBar;
import module.pulldowntorefresh.PullToRefreshListView;

class GroupsPullToRefreshListener implements PullToRefreshListView.RefreshListener {

    final GroupsActivity activity;
    /**
     * limit is only kept for the log line in onPullCancel and is not used to decide anything.
     */
    private final int limit;

    GroupsPullToRefreshListener(GroupsActivity activity, int limit) {
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public void onRefreshStart() {
        Log.d("Scroll", "onRefresh");
        // The offset and list are reset before the task starts, so the reload begins from the
        // first page with no old groups left.
        activity.groupOffset = 0;
        activity.myGroups = new ArrayList<>();
        activity.new GroupListLoadTask(activity, activity.userId, activity.userToken,
        activity.groupListView, activity.groupOffset, activity.allGroupsLayout)
          .executeTask(new String[0]);
    }

    @Override
    public void onPullProgress(int percent) {
        // The percent from the pull view goes straight to the bar; nothing here clamps it.
        Log.d("Scroll", "onPull: " + percent);
        ((CustomProgressBar) activity.findViewById(R.id.pb)).setProgress(percent);
    }

    @Override
    public void onPullCancel() {
        // A cancelled pull only logs and leaves the bar at its last value.
        Log.d("Scroll", "onPullStarted, limit: " + limit);
    }

    @Override
    public void onRefreshEnd() {
        Log.d("Scroll", "onCancel: ");
        ((CustomProgressBar) activity.findViewById(R.id.pb)).setProgress(0);
    }

}
