/*
 * Opens ActivityActivitiesAndSocieties with the profile data's activities value under the extra
 * key "act", using request code 11 so the result returns to ActivityOtherProfile.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OtherProfileActivitiesListener implements View.OnClickListener {
   final ActivityOtherProfile profile;

   OtherProfileActivitiesListener(ActivityOtherProfile activity) {
      this.profile = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.profile, ActivityActivitiesAndSocieties.class);
      intent.putExtra("act", this.profile.profileData.activities);
      this.profile.startActivityForResult(intent, 11);
   }
}
