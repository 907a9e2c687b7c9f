/*
 * Selects the scroll tab on the other-profile screen. homeText2 turns red with the home_hover
 * image, the other three tabs get grey text and plain images, and the scroll view returns to the
 * top.
 */
package com.dalvavel;

import android.view.View;

class OtherProfileTabScrollClickListener implements View.OnClickListener {
   final ActivityOtherProfile profile;

   OtherProfileTabScrollClickListener(ActivityOtherProfile activity) {
      this.profile = activity;
   }

   @Override
   public void onClick(View view) {
      this.profile.wallText.setTextColor(this.profile.getResources().getColor(R.color.strockgray));
      this.profile.homeText2.setTextColor(this.profile.getResources().getColor(R.color.RED));
      this.profile.aboutText.setTextColor(this.profile.getResources().getColor(R.color.strockgray));
      this.profile.photoText.setTextColor(this.profile.getResources().getColor(R.color.strockgray));
      this.profile.aboutImage.setImageResource(R.drawable.user);
      this.profile.homeImage.setImageResource(R.drawable.home_hover);
      this.profile.wallImage.setImageResource(R.drawable.left);
      this.profile.photoImage.setImageResource(R.drawable.photo);
      // Posting the runnable makes the smooth scroll run later from the scroll view's message
      // queue rather than inside this click.
      this.profile.scrollView.post(new OtherProfileScrollTopRunnable(this));
   }
}
