package com.dalvavel;

import android.view.View;

/**
 * Restores the gender display on the account-info screen by showing genderRow and hiding
 * genderEditRow.
 */
class ShowFirstPanelClickListener implements View.OnClickListener {
    final ActivityAccountInfo activity;

    ShowFirstPanelClickListener(ActivityAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.genderRow.setVisibility(View.VISIBLE);
        activity.genderEditRow.setVisibility(View.GONE);
    }
}
