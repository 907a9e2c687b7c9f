/*
 * Goes home from the notification list by starting ActivityHome with FLAG_ACTIVITY_CLEAR_TOP
 * (67108864), which removes activities above an existing ActivityHome, then finishes the list.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class NotificationHomeNavClickListener implements View.OnClickListener {
   final ActivityNotificationList list;

   NotificationHomeNavClickListener(ActivityNotificationList activity) {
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
