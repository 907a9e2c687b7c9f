/*
 * Scrolls the notification list to its first row on click by posting a
 * NotificationScrollTopRunnable to the list view with zero delay.
 */
package com.dalvavel;

import android.view.View;

class NotificationScrollTopClickListener implements View.OnClickListener {
   final ActivityNotificationList list;

   NotificationScrollTopClickListener(ActivityNotificationList activity) {
      this.list = activity;
   }

   @Override
   public void onClick(View view) {
      this.list.listView.postDelayed(new NotificationScrollTopRunnable(this), 0L);
   }
}
