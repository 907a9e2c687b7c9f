/*
 * Requests the next page of notifications when a scroll state change finds the bottom rows
 * visible, the paging flags clear, and the load task neither pending nor running.
 */
package com.dalvavel;

import android.os.AsyncTask;
import android.widget.AbsListView;

import module.common.config.LinkUtils;
import module.common.task.BackgroundTask;

class NotificationScrollListener implements AbsListView.OnScrollListener {
   final ActivityNotificationList list;

   NotificationScrollListener(ActivityNotificationList activity) {
      this.list = activity;
   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // With 25 rows, the last visible position must reach 23, and at least 10 notifications must
      // already be held.
      int count = this.list.listView.getCount();
      // Load the next page once the last rows are visible and a full page was received
      if(LinkUtils.loadedPages == 0 && this.list.loadState == 1 && this.list.listView.getLastVisiblePosition() >= count - 2 && this.list.notifications.size() >= 10) {
         ActivityNotificationList activity = this.list;
         activity.pushPending = false;
         // unreadCount receives the offset before the increment below, even when no new task
         // starts.
         LinkUtils.unreadCount = activity.pageOffset;
         BackgroundTask task = this.list.loadTask;
         AsyncTask.Status pending = AsyncTask.Status.PENDING;
         // Names are compared because c's status is checked against AsyncTask.Status. A FINISHED
         // task passes and is replaced by one at the offset plus 10.
         if(!task.c().name().equals(pending.name()) && !this.list.loadTask.c().name().equals(AsyncTask.Status.RUNNING.name())) {
            ActivityNotificationList target = this.list;
            target.pageOffset = 10 + target.pageOffset;
            target.loadTask = target.new NotificationLoadTask(target, target.accountId, this.list.accountKey, this.list.pageOffset);
            this.list.loadTask.c(new String[0]);
         }
      }

   }
}
