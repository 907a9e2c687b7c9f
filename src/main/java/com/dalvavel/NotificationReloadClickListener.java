/*
 * Reloads the notification list from the top: hides the new-notifications button, resets paging to
 * offset 0, empties the list, moves the selection just past the header and builds a new
 * NotificationLoadTask.
 */
package com.dalvavel;

import android.view.View;

class NotificationReloadClickListener implements View.OnClickListener {
   final ActivityNotificationList list;

   NotificationReloadClickListener(ActivityNotificationList activity) {
      this.list = activity;
   }

   @Override
   public void onClick(View view) {
      this.list.newNotificationsButton.setVisibility(8);
      ActivityNotificationList activity = this.list;
      activity.pushPending = true;
      activity.pageOffset = 0;
      activity.notifications.clear();
      this.list.listView.setSelectionAfterHeaderView();
      (this.list.new NotificationLoadTask(activity, activity.userToken, this.list.userId, this.list.pageOffset)).c(new String[0]);
   }
}
