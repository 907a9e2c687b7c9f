/*
 * Switches the account info screen into mobile editing: the mobile display row is hidden and its
 * edit row shown, while every other field shows its display row and hides its edit row.
 */
package com.dalvavel;

import android.view.View;

class AccountInfoEditClickListener implements View.OnClickListener{
    final ActivityAccountInfo activity;

    AccountInfoEditClickListener(ActivityAccountInfo a) { activity = a; }

    @Override
    public void onClick(View v) {
        // Only the mobile field gets an edit row shown here, so opening it also closes any other
        // field's editor that was left open.
        activity.mobileRow.setVisibility(View.GONE);
        activity.nameRow.setVisibility(View.VISIBLE);
        activity.emailRow.setVisibility(View.VISIBLE);
        activity.passwordRow.setVisibility(View.VISIBLE);
        activity.addressRow.setVisibility(View.VISIBLE);
        activity.genderRow.setVisibility(View.VISIBLE);
        activity.ethnicityRow.setVisibility(View.VISIBLE);
        activity.mobileEditRow.setVisibility(View.VISIBLE);
        activity.nameEditRow.setVisibility(View.GONE);
        activity.emailEditRow.setVisibility(View.GONE);
        activity.passwordEditRow.setVisibility(View.GONE);
        activity.addressEditRow.setVisibility(View.GONE);
        activity.genderEditRow.setVisibility(View.GONE);
        activity.ethnicityEditRow.setVisibility(View.GONE);
    }
}
