/*
 * Hides the account address display row and shows the address edit row on the ActivityAccountInfo
 * it was built with, on each click.
 */
package com.dalvavel;

import android.view.View;

class AccountInfoShowHiddenClickListener implements View.OnClickListener {
   final ActivityAccountInfo info;

   AccountInfoShowHiddenClickListener(ActivityAccountInfo activity) {
      this.info = activity;
   }

   @Override
   public void onClick(View view) {
      this.info.addressRow.setVisibility(8);
      this.info.addressEditRow.setVisibility(0);
   }
}
