package com.dalvavel;

/**
 * getLayout() is null until the text view has been laid out, so this must run only after layout.
 */
class ProfileCollapseRunnable implements Runnable {
   final ActivityMyProfile.ProfileLoadTask holder;

   ProfileCollapseRunnable(ActivityMyProfile.ProfileLoadTask task) {
      this.holder = task;
   }

   @Override
   public void run() {
      // Hide the expand control when the description fits within the line limit
      if(this.holder.activity.descText.getLayout().getLineCount() <= Integer.valueOf(this.holder.activity.maxLines).intValue()) {
         this.holder.activity.readMoreLayout.setVisibility(8);
      }

   }
}
