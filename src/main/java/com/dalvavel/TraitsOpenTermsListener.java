/*
 * Starts ActivityTerms from the traits screen with the extra "type" set to "terms", without
 * finishing ActivityMyTraits or expecting a result.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class TraitsOpenTermsListener implements View.OnClickListener {
   final ActivityMyTraits traits;

   TraitsOpenTermsListener(ActivityMyTraits activity) {
      this.traits = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.traits, ActivityTerms.class);
      intent.putExtra("type", "terms");
      this.traits.startActivity(intent);
   }
}
