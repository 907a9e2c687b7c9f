package com.dalvavel;

import android.view.View;

class AccountInfoTogglePanelsClickListener implements View.OnClickListener {
   final ActivityAccountInfo info;

   AccountInfoTogglePanelsClickListener(ActivityAccountInfo activity) {
      this.info = activity;
   }

   @Override
   public void onClick(View view) {
      // 8 is View.GONE and 0 is View.VISIBLE. Only the address switches to its edit row here;
      // every other section shows its display row.
      this.info.addressRow.setVisibility(8);
      this.info.nameRow.setVisibility(0);
      this.info.emailRow.setVisibility(0);
      this.info.passwordRow.setVisibility(0);
      this.info.mobileRow.setVisibility(0);
      this.info.genderRow.setVisibility(0);
      this.info.ethnicityRow.setVisibility(0);
      this.info.addressEditRow.setVisibility(0);
      this.info.nameEditRow.setVisibility(8);
      this.info.emailEditRow.setVisibility(8);
      this.info.passwordEditRow.setVisibility(8);
      this.info.mobileEditRow.setVisibility(8);
      this.info.genderEditRow.setVisibility(8);
      this.info.ethnicityEditRow.setVisibility(8);
   }
}
