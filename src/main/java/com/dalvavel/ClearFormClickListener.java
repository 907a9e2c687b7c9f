/*
 * Cancels the mobile number edit: it empties the new number and carrier fields, clears the number
 * field's error, and shows the display row in place of the edit row.
 */
package com.dalvavel;

import android.view.View;

class ClearFormClickListener implements View.OnClickListener {

    final ActivityAccountInfo activity;

    ClearFormClickListener(ActivityAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.newMobileEdit.setText("");
        activity.newMobileEdit.setError(null);
        activity.mobileCarrierEdit.setText("");
        activity.mobileRow.setVisibility(View.VISIBLE);
        activity.mobileEditRow.setVisibility(View.GONE);
    }
}
