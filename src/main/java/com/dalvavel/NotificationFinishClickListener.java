/*
 * Closes the ActivityNotificationList given to the constructor when the bound view is clicked,
 * calling only its finish method.
 */
package com.dalvavel;

import android.view.View;

class NotificationFinishClickListener implements View.OnClickListener {
   final ActivityNotificationList list;

   NotificationFinishClickListener(ActivityNotificationList activity) {
      this.list = activity;
   }

   @Override
   public void onClick(View view) {
      this.list.finish();
   }
}
