/*
 * Connects pull-to-refresh on the group wall list to post loading. Starting a refresh resets the
 * page offset to 0 and runs a new LoadPostsTask for the group. Pull progress is mirrored onto the
 * R.id.pb progress bar, and ending a refresh sets that bar back to 0. The limit is used only in a
 * log message.
 */
package com.dalvavel;

import android.util.Log;

import module.pulldowntorefresh.CustomProgressBar;
import module.pulldowntorefresh.PullToRefreshListView;

class PullToRefreshHandler implements PullToRefreshListView.RefreshListener {
    final ActivityGroupWall activity;
    private final int limit;

    PullToRefreshHandler(ActivityGroupWall activity, int limit) {
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public void onRefreshStart() {
        // The offset is reset before the task is built, because the task receives it as a
        // constructor argument.
        this.activity.pageOffset = 0;
        // A new task is created on every refresh, and the activity keeps it in postLoader.
        this.activity.postLoader = this.activity.new LoadPostsTask(this.activity, this.activity.groupId, this.activity.pageOffset, this.activity.groupImageUrl, this.activity.joinButton);
        this.activity.postLoader.execute(new String[0]);
    }

    @Override
    public void onPullProgress(int progress) {
        ((CustomProgressBar) this.activity.findViewById(R.id.pb)).setProgress(progress);
    }

    @Override
    public void onPullCancel() {
        Log.d("Scroll", "onPullStarted, limit: " + this.limit);
    }

    @Override
    public void onRefreshEnd() {
        Log.d("Scroll", "onCancel: ");
        ((CustomProgressBar) this.activity.findViewById(R.id.pb)).setProgress(0);
    }
}
