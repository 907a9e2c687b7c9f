/*
 * Opens ActivityMyTraits for a result with request code 10, passing the profile data's traits
 * value in the extra named "traits".
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OtherProfileTraitsListener implements View.OnClickListener {
   final ActivityOtherProfile profile;

   OtherProfileTraitsListener(ActivityOtherProfile activity) {
      this.profile = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.profile, ActivityMyTraits.class);
      intent.putExtra("traits", this.profile.profileData.traits);
      this.profile.startActivityForResult(intent, 10);
   }
}
