/*
 * Opens ActivityPostOnWall from the notification list for a result, so its outcome comes back to
 * the list's onActivityResult under request code 1.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class NotificationComposeClickListener implements View.OnClickListener {
   final ActivityNotificationList list;

   NotificationComposeClickListener(ActivityNotificationList activity) {
      this.list = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.list, ActivityPostOnWall.class);
      this.list.startActivityForResult(intent, 1);
   }
}
