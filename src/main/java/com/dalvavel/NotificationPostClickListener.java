/*
 * Launches ActivityPostOnWall from the notification list with startActivityForResult and request
 * code 1, the same code NotificationComposeClickListener uses.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class NotificationPostClickListener implements View.OnClickListener {
   final ActivityNotificationList list;

   NotificationPostClickListener(ActivityNotificationList activity) {
      this.list = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.list, ActivityPostOnWall.class);
      this.list.startActivityForResult(intent, 1);
   }
}
