/*
 * Opens ActivityPersonal, sending the profile data's interests value under the extra key
 * "personal". The result comes back to ActivityOtherProfile under request code 9.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OtherProfilePersonalListener implements View.OnClickListener {
   final ActivityOtherProfile profile;

   OtherProfilePersonalListener(ActivityOtherProfile activity) {
      this.profile = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.profile, ActivityPersonal.class);
      intent.putExtra("personal", this.profile.profileData.interests);
      this.profile.startActivityForResult(intent, 9);
   }
}
