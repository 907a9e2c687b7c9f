/*
 * Closes the ActivityNetwork passed to the constructor by calling its finish method whenever the
 * bound view is clicked.
 */
package com.dalvavel;

import android.view.View;

class NetworkFinishClickListener implements View.OnClickListener {
   final ActivityNetwork network;

   NetworkFinishClickListener(ActivityNetwork activity) {
      this.network = activity;
   }

   @Override
   public void onClick(View view) {
      this.network.finish();
   }
}
