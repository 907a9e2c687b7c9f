/*
 * Starts ActivityUploadCoverPhoto2 from the other-profile screen with request code 4 and no
 * extras, so its result returns to ActivityOtherProfile.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OtherProfileCoverPhotoClickListener implements View.OnClickListener {
   final ActivityOtherProfile profile;

   OtherProfileCoverPhotoClickListener(ActivityOtherProfile activity) {
      this.profile = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.profile, ActivityUploadCoverPhoto2.class);
      this.profile.startActivityForResult(intent, 4);
   }
}
