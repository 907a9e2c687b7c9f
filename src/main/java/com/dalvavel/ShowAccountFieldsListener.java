/*
 * Resets the account info screen to its display layout on click. The name, password, mobile,
 * address, gender and ethnicity rows become visible, and their edit rows are hidden.
 */
package com.dalvavel;

import android.view.View;

class ShowAccountFieldsListener implements View.OnClickListener {
    
    final ActivityAccountInfo activity;

    ShowAccountFieldsListener(ActivityAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Email is the exception: its display row is hidden and its edit row is shown, which is
        // the same state AccountInfoToggleClickListener2 sets.
        activity.emailRow.setVisibility(View.GONE);
        activity.passwordRow.setVisibility(View.VISIBLE);
        activity.mobileRow.setVisibility(View.VISIBLE);
        activity.addressRow.setVisibility(View.VISIBLE);
        activity.genderRow.setVisibility(View.VISIBLE);
        activity.ethnicityRow.setVisibility(View.VISIBLE);
        activity.nameRow.setVisibility(View.VISIBLE);
        activity.emailEditRow.setVisibility(View.VISIBLE);
        activity.nameEditRow.setVisibility(View.GONE);
        activity.passwordEditRow.setVisibility(View.GONE);
        activity.mobileEditRow.setVisibility(View.GONE);
        activity.addressEditRow.setVisibility(View.GONE);
        activity.genderEditRow.setVisibility(View.GONE);
        activity.ethnicityEditRow.setVisibility(View.GONE);

    }
}
