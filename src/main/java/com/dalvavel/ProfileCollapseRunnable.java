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
      // Hide the activities see-more when the text fits within the line limit
      if(this.holder.activity.activityText.getLayout().getLineCount() <= Integer.valueOf(this.holder.activity.maxLines).intValue()) {
         this.holder.activity.seeMoreActivityLayout.setVisibility(8);
      }

   }
}
