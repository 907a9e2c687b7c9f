/*
 * Holds a ProfileLoadTask reference and implements l's a and b as empty bodies.
 */
package com.dalvavel;

import com.d.a.l;

class ProfileSaveCallback implements l {
   final ActivityMyProfile.ProfileLoadTask holder;

   ProfileSaveCallback(ActivityMyProfile.ProfileLoadTask task) {
      this.holder = task;
   }

   @Override
   public void a() {
   }

   @Override
   public void b() {
   }
}
