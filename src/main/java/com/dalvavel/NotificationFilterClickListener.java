/*
 * Swaps the badge layout for the notification layout and clears LinkUtils.isActive. It then
 * reloads notifications from offset 0 and runs a UserTask for the same account.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.common.task.UserTask;

class NotificationFilterClickListener implements View.OnClickListener {
   final ActivityNotificationList list;

   NotificationFilterClickListener(ActivityNotificationList activity) {
      this.list = activity;
   }

   @Override
   public void onClick(View view) {
      LinkUtils.isActive = false;
      this.list.notificationBadgeLayout.setVisibility(8);
      this.list.notificationLayout.setVisibility(0);
      ActivityNotificationList activity = this.list;
      activity.pushPending = true;
      activity.pageOffset = 0;
      // Storing the task in loadTask before calling c lets the refresh and scroll listeners
      // inspect its status later.
      activity.loadTask = activity.new NotificationLoadTask(activity, activity.accountId, this.list.accountKey, this.list.pageOffset);
      this.list.loadTask.c(new String[0]);
      (new UserTask(this.list, this.list.accountId, this.list.accountKey)).c(new String[0]);
   }
}
