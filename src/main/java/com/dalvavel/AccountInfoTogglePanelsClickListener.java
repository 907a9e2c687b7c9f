package com.dalvavel;

import android.view.View;

class AccountInfoTogglePanelsClickListener implements View.OnClickListener {
   final ActivityAccountInfo info;

   AccountInfoTogglePanelsClickListener(ActivityAccountInfo activity) {
      this.info = activity;
   }

   @Override
   public void onClick(View view) {
      // 8 is View.GONE and 0 is View.VISIBLE. Only full name and address switch to their edit rows
      // here. Email, password, mobile, gender and ethnicity show their display rows.
      this.info.addressRow.setVisibility(8);
      this.info.fullNameEditRow.setVisibility(0);
      this.info.emailRow.setVisibility(0);
      this.info.passwordRow.setVisibility(0);
      this.info.mobileRow.setVisibility(0);
      this.info.genderRow.setVisibility(0);
      this.info.ethnicityRow.setVisibility(0);
      this.info.addressEditRow.setVisibility(0);
      this.info.fullNameRow.setVisibility(8);
      this.info.emailEditRow.setVisibility(8);
      this.info.passwordEditRow.setVisibility(8);
      this.info.mobileEditRow.setVisibility(8);
      this.info.genderEditRow.setVisibility(8);
      this.info.ethnicityEditRow.setVisibility(8);
   }
}
