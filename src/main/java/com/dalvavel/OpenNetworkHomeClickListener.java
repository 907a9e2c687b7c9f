/*
 * Leaves ActivityOpenNetwork for ActivityHome using FLAG_ACTIVITY_CLEAR_TOP (67108864), so
 * activities above an existing home instance are cleared, then finishes this screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenNetworkHomeClickListener implements View.OnClickListener {
   final ActivityOpenNetwork network;

   OpenNetworkHomeClickListener(ActivityOpenNetwork activity) {
      this.network = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.network, ActivityHome.class);
      intent.setFlags(67108864);
      this.network.startActivity(intent);
      this.network.finish();
   }
}
