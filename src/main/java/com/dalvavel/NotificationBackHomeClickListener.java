/*
 * Returns from the notification list to ActivityHome. FLAG_ACTIVITY_CLEAR_TOP (67108864) clears
 * any activities above an existing ActivityHome, and then the list finishes.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class NotificationBackHomeClickListener implements View.OnClickListener {
   final ActivityNotificationList list;

   NotificationBackHomeClickListener(ActivityNotificationList activity) {
      this.list = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.list, ActivityHome.class);
      intent.setFlags(67108864);
      this.list.startActivity(intent);
      this.list.finish();
   }
}
