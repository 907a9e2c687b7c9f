/*
 * Created by ProfileSearchClickListener for its image load, it keeps that listener and does
 * nothing in a or b.
 */
package com.dalvavel;

import com.d.a.l;

class ProfileSearchLoadCallback implements l {
   final ProfileSearchClickListener clickListener;

   ProfileSearchLoadCallback(ProfileSearchClickListener listener) {
      this.clickListener = listener;
   }

   @Override
   public void a() {
   }

   @Override
   public void b() {
   }
}
