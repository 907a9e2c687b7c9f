package com.dalvavel;

import android.view.View;

/**
 * Tapping the name row swaps it for its edit row.
 */
class AccountInfoToggleListener2 implements View.OnClickListener {

    final ActivityAccountInfo accountInfo;

    AccountInfoToggleListener2(ActivityAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    @Override
    public void onClick(View view) {
        accountInfo.nameRow.setVisibility(View.GONE);
        accountInfo.nameEditRow.setVisibility(View.VISIBLE);
    }
}
