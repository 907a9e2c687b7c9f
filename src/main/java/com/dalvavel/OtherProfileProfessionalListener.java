/*
 * Opens ActivityProfessional with request code 8, passing its data through LinkUtils.groups rather
 * than an intent extra.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;

class OtherProfileProfessionalListener implements View.OnClickListener {
   final ActivityOtherProfile profile;

   OtherProfileProfessionalListener(ActivityOtherProfile activity) {
      this.profile = activity;
   }

   @Override
   public void onClick(View view) {
      // The new ArrayList copies the professional interests, so adding or removing entries in
      // LinkUtils.groups leaves profileData's list unchanged.
      LinkUtils.groups = new ArrayList(this.profile.profileData.professionalInterests);
      Intent intent = new Intent(this.profile, ActivityProfessional.class);
      this.profile.startActivityForResult(intent, 8);
   }
}
