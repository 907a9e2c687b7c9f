/*
 * Requests further result pages as the list scrolls: onScroll stores the list's total item count,
 * and onScrollStateChanged later compares that count with the last visible position.
 */
package com.dalvavel;

import android.widget.AbsListView;

import module.common.config.LinkUtils;

class NetworkScrollListener implements AbsListView.OnScrollListener {
   /**
    * Holds the totalCount from the latest onScroll call.
    */
   int totalItemCount;
   final ActivityNetwork network;

   NetworkScrollListener(ActivityNetwork activity) {
      this.network = activity;
   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalCount) {
      this.totalItemCount = totalCount;
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // Request the next page of ten entries when the list nears its end
      if(this.network.idle == 1 && LinkUtils.loadedPages == 0 && this.network.listView.getLastVisiblePosition() >= this.totalItemCount - 8) {
         // Reaching here needs idle equal to 1 and LinkUtils.loadedPages equal to 0; with 20 items
         // in total, the last visible position must be at least 12.
         ActivityNetwork activity = this.network;
         activity.shouldReset = false;
         // Offsets advance by 10 per page (0, 10, 20 and so on), and shouldReset stays false here,
         // unlike a pull refresh.
         activity.pageOffset = 10 + activity.pageOffset;
         activity.loadTask = activity.new LoadNetworkTask(activity, activity.accountId, activity.userId, activity.pageOffset, LinkUtils.encodeUrlParam(this.network.searchQuery));
         this.network.loadTask.c(new String[0]);
      }

   }
}
