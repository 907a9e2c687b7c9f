/*
 * Handles the home tab on the other-profile screen. It colours the wall text red with the
 * left_hover image, greys the other tab texts and sets their plain images, then opens ActivityHome
 * and finishes this screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OtherProfileTabHomeClickListener implements View.OnClickListener {
   final ActivityOtherProfile profile;

   OtherProfileTabHomeClickListener(ActivityOtherProfile activity) {
      this.profile = activity;
   }

   @Override
   public void onClick(View view) {
      this.profile.wallText.setTextColor(this.profile.getResources().getColor(R.color.RED));
      this.profile.homeText2.setTextColor(this.profile.getResources().getColor(R.color.strockgray));
      this.profile.aboutText.setTextColor(this.profile.getResources().getColor(R.color.strockgray));
      this.profile.photoText.setTextColor(this.profile.getResources().getColor(R.color.strockgray));
      this.profile.aboutImage.setImageResource(R.drawable.user);
      this.profile.homeImage.setImageResource(R.drawable.home_light);
      this.profile.wallImage.setImageResource(R.drawable.left_hover);
      this.profile.photoImage.setImageResource(R.drawable.photo);
      Intent intent = new Intent(this.profile, ActivityHome.class);
      // 335544320 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TOP, so ActivityHome
      // starts with any activities above an existing instance cleared.
      intent.setFlags(335544320);
      this.profile.startActivity(intent);
      this.profile.finish();
   }
}
