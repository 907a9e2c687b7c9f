/*
 * Restores the account screen's read-only state when clicked: each of the seven display rows of
 * the held activity is made visible, and the name edit row is set to GONE so it also gives up its
 * space, reversing what tapping the name row does.
 */
package com.dalvavel;

import android.view.View;

/**
 * The name arrow shows every display row and closes the name edit row.
 */
class AccountInfoShowPanelsListener implements View.OnClickListener {

    final ActivityAccountInfo activity;

    AccountInfoShowPanelsListener(ActivityAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameRow.setVisibility(View.VISIBLE);
        activity.emailRow.setVisibility(View.VISIBLE);
        activity.passwordRow.setVisibility(View.VISIBLE);
        activity.mobileRow.setVisibility(View.VISIBLE);
        activity.addressRow.setVisibility(View.VISIBLE);
        activity.genderRow.setVisibility(View.VISIBLE);
        activity.ethnicityRow.setVisibility(View.VISIBLE);
        activity.nameEditRow.setVisibility(View.GONE);
    }
}
