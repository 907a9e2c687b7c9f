/*
 * Finishes the ActivityMyTraits given to the constructor when the bound view is clicked.
 */
package com.dalvavel;

import android.view.View;

class TraitsFinishClickListener implements View.OnClickListener {
   final ActivityMyTraits traits;

   TraitsFinishClickListener(ActivityMyTraits activity) {
      this.traits = activity;
   }

   @Override
   public void onClick(View view) {
      this.traits.finish();
   }
}
