/*
 * Connects pull-to-refresh on the message list to loading. Starting a refresh resets paging to
 * offset 0 and runs a fresh MessageListTask kept in messageTask. Pull progress drives the pb
 * progress bar, which goes back to 0 when the refresh ends.
 */
package com.dalvavel;

import module.pulldowntorefresh.CustomProgressBar;
import module.pulldowntorefresh.PullToRefreshListView;

class RefreshListener implements PullToRefreshListView.RefreshListener {

    final ActivityMessage activity;

    RefreshListener(ActivityMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshStart() {
        activity.pageOffset=0;
        activity.messageTask = activity.new MessageListTask(activity, activity.userId, activity.userType, activity.pageOffset);
        activity.messageTask.execute(new String[0]);
    }

    @Override
    public void onPullProgress(int progress) {
        ((CustomProgressBar) activity.findViewById(R.id.pb)).setProgress(progress);
    }

    @Override
    public void onPullCancel() {

    }

    @Override
    public void onRefreshEnd() {
        ((CustomProgressBar) activity.findViewById(R.id.pb)).setProgress(0);

    }

}
