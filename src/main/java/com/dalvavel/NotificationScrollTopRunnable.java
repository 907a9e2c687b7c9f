/*
 * Selects position 0 of the notification list view when run, reaching the list through the click
 * listener's reference.
 */
package com.dalvavel;

class NotificationScrollTopRunnable implements Runnable {
   final NotificationScrollTopClickListener listener;

   NotificationScrollTopRunnable(NotificationScrollTopClickListener clickListener) {
      this.listener = clickListener;
   }

   @Override
   public void run() {
      this.listener.list.listView.setSelection(0);
   }
}
