/*
 * Ties the pull-to-refresh list to ActivityNetwork: pull progress fills the pb progress bar, a
 * finished refresh sets it back to 0, and a started refresh reloads the current search from the
 * first page.
 */
package com.dalvavel;

import module.common.config.LinkUtils;
import module.pulldowntorefresh.CustomProgressBar;
import module.pulldowntorefresh.PullToRefreshListView;

class NetworkRefreshListener implements PullToRefreshListView.RefreshListener {
   final ActivityNetwork network;

   NetworkRefreshListener(ActivityNetwork activity) {
      this.network = activity;
   }

   @Override
   public void onPullCancel() {
   }

   @Override
   public void onPullProgress(int progress) {
      ((CustomProgressBar)this.network.findViewById(R.id.pb)).setProgress(progress);
   }

   @Override
   public void onRefreshEnd() {
      ((CustomProgressBar)this.network.findViewById(R.id.pb)).setProgress(0);
   }

   @Override
   public void onRefreshStart() {
      ActivityNetwork activity = this.network;
      activity.shouldReset = true;
      // Offset 0 with shouldReset true sets this reload apart from NetworkScrollListener's page
      // loads, which add 10 to the offset and set shouldReset false.
      activity.pageOffset = 0;
      activity.loadTask = activity.new LoadNetworkTask(activity, activity.accountId, activity.userId, activity.pageOffset, LinkUtils.encodeUrlParam(this.network.searchQuery));
      this.network.loadTask.c(new String[0]);
   }
}
