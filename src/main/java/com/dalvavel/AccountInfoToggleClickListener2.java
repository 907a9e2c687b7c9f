/*
 * Swaps the account screen's email row for its editable email row on click. The other rows are
 * left as they are.
 */
package com.dalvavel;

import android.view.View;

class AccountInfoToggleClickListener2 implements View.OnClickListener {
    
    final ActivityAccountInfo activity;

    AccountInfoToggleClickListener2(ActivityAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emailRow.setVisibility(View.GONE);

        activity.emailEditRow.setVisibility(View.VISIBLE);

    }
}
