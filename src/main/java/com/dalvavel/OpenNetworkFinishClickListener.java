/*
 * Finishes the ActivityOpenNetwork it was built with whenever the bound view is clicked.
 */
package com.dalvavel;

import android.view.View;

class OpenNetworkFinishClickListener implements View.OnClickListener {
   final ActivityOpenNetwork network;

   OpenNetworkFinishClickListener(ActivityOpenNetwork activity) {
      this.network = activity;
   }

   @Override
   public void onClick(View view) {
      this.network.finish();
   }
}
