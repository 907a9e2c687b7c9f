/*
 * Opens ActivityAccountInfo from the traits screen with a plain startActivity, passing no extras
 * and leaving ActivityMyTraits unfinished.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class TraitsOpenAccountInfoListener implements View.OnClickListener {
   final ActivityMyTraits traits;

   TraitsOpenAccountInfoListener(ActivityMyTraits activity) {
      this.traits = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.traits, ActivityAccountInfo.class);
      this.traits.startActivity(intent);
   }
}
