/*
 * Switches the ethnicity row of the account info screen from its display row to its edit row when
 * clicked.
 */
package com.dalvavel;

import android.view.View;

class AccountInfoEditListener implements View.OnClickListener {

    final ActivityAccountInfo accountInfo;

    AccountInfoEditListener(ActivityAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    @Override
    public void onClick(View view) {
        accountInfo.ethnicityRow.setVisibility(View.GONE);
        accountInfo.ethnicityEditRow.setVisibility(View.VISIBLE);
    }
}
