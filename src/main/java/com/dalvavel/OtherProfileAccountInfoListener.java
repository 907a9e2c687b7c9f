/*
 * Opens ActivityAccountInfo from ActivityOtherProfile with a plain startActivity, so no extras are
 * passed and no result is expected back.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OtherProfileAccountInfoListener implements View.OnClickListener {
   final ActivityOtherProfile profile;

   OtherProfileAccountInfoListener(ActivityOtherProfile activity) {
      this.profile = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.profile, ActivityAccountInfo.class);
      this.profile.startActivity(intent);
   }
}
