/*
 * On click, puts every account info row except ethnicity back into display mode by showing each
 * display row and hiding its edit row, while ethnicity is left in edit mode.
 */
package com.dalvavel;

import android.view.View;

class AccountInfoToggleListener implements View.OnClickListener {

    final ActivityAccountInfo accountInfo;

    AccountInfoToggleListener(ActivityAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    @Override
    public void onClick(View view) {
        // Ethnicity is the exception: its display row is hidden and its edit row shown, the same
        // state AccountInfoEditListener sets.
        accountInfo.ethnicityRow.setVisibility(View.GONE);
        accountInfo.nameRow.setVisibility(View.VISIBLE);
        accountInfo.emailRow.setVisibility(View.VISIBLE);
        accountInfo.passwordRow.setVisibility(View.VISIBLE);
        accountInfo.mobileRow.setVisibility(View.VISIBLE);
        accountInfo.addressRow.setVisibility(View.VISIBLE);
        accountInfo.genderRow.setVisibility(View.VISIBLE);
        accountInfo.ethnicityEditRow.setVisibility(View.VISIBLE);
        accountInfo.nameEditRow.setVisibility(View.GONE);
        accountInfo.emailEditRow.setVisibility(View.GONE);
        accountInfo.passwordEditRow.setVisibility(View.GONE);
        accountInfo.mobileEditRow.setVisibility(View.GONE);
        accountInfo.addressEditRow.setVisibility(View.GONE);
        accountInfo.genderEditRow.setVisibility(View.GONE);

    }
}
