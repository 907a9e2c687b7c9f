/*
 * Ties pull-to-refresh to the notification list: pull progress fills the pb bar, and a finished
 * refresh sets it back to zero. A started refresh empties the list and loads from offset 0.
 */
package com.dalvavel;

import module.common.task.BackgroundTask;
import module.pulldowntorefresh.CustomProgressBar;
import module.pulldowntorefresh.PullToRefreshListView;

class NotificationRefreshListener implements PullToRefreshListView.RefreshListener {
   final ActivityNotificationList list;

   NotificationRefreshListener(ActivityNotificationList activity) {
      this.list = activity;
   }

   @Override
   public void onPullCancel() {
   }

   @Override
   public void onPullProgress(int progress) {
      ((CustomProgressBar)this.list.findViewById(R.id.pb)).setProgress(progress);
   }

   @Override
   public void onRefreshEnd() {
      ((CustomProgressBar)this.list.findViewById(R.id.pb)).setProgress(0);
   }

   @Override
   public void onRefreshStart() {
      // With the list emptied, NotificationScrollListener's check for at least 10 notifications
      // fails until new entries are added, so no next page is requested in the meantime.
      this.list.notifications.clear();
      ActivityNotificationList activity = this.list;
      activity.pushPending = true;
      activity.pageOffset = 0;
      // Cancel the previous load task before starting a fresh one
      BackgroundTask task = activity.loadTask;
      // Whichever of PENDING, RUNNING or FINISHED c reports, a(true) is called. A null loadTask
      // skips the checks, and the new task is built directly.
      if(task != null) {
         if(task.c() == BackgroundTask.TaskStatus.PENDING) {
            this.list.loadTask.a(true);
         } else if(this.list.loadTask.c() == BackgroundTask.TaskStatus.RUNNING) {
            this.list.loadTask.a(true);
         } else if(this.list.loadTask.c() == BackgroundTask.TaskStatus.FINISHED) {
            this.list.loadTask.a(true);
         }
      }

      ActivityNotificationList target = this.list;
      target.loadTask = target.new NotificationLoadTask(target, target.accountId, this.list.accountKey, this.list.pageOffset);
      this.list.loadTask.c(new String[0]);
   }
}
