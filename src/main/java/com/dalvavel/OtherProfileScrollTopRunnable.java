/*
 * Smoothly scrolls the profile's scroll view to its top-left corner when run, reaching it through
 * the tab listener that posted this runnable.
 */
package com.dalvavel;

class OtherProfileScrollTopRunnable implements Runnable {
   final OtherProfileTabScrollClickListener listener;

   OtherProfileScrollTopRunnable(OtherProfileTabScrollClickListener clickListener) {
      this.listener = clickListener;
   }

   @Override
   public void run() {
      this.listener.profile.scrollView.smoothScrollTo(0, 0);
   }
}
