/*
 * Returns the account info screen to display mode from the mobile edit state set by the edit
 * listener.
 */
package com.dalvavel;

import android.view.View;

/**
 * Shows all rows and hides the mobile edit row.
 */
class AccountInfoShowClickListener implements View.OnClickListener {
    final ActivityAccountInfo activity;

    AccountInfoShowClickListener(ActivityAccountInfo a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.nameRow.setVisibility(View.VISIBLE);
        activity.emailRow.setVisibility(View.VISIBLE);
        activity.passwordRow.setVisibility(View.VISIBLE);
        activity.mobileRow.setVisibility(View.VISIBLE);
        activity.addressRow.setVisibility(View.VISIBLE);
        activity.genderRow.setVisibility(View.VISIBLE);
        activity.ethnicityRow.setVisibility(View.VISIBLE);
        // Only the mobile edit row is hidden; the other edit rows keep whatever visibility they
        // had before.
        activity.mobileEditRow.setVisibility(View.GONE);
    }
}
