/*
 * Starts ActivityBackground for a result with request code 1, passing the profile data's bio value
 * in the extra named "bio".
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OtherProfileBioEditListener implements View.OnClickListener {
   final ActivityOtherProfile profile;

   OtherProfileBioEditListener(ActivityOtherProfile activity) {
      this.profile = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.profile, ActivityBackground.class);
      intent.putExtra("bio", this.profile.profileData.bio);
      this.profile.startActivityForResult(intent, 1);
   }
}
