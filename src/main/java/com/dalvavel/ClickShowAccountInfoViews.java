/*
 * Switches the account-info screen to showing values instead of editing them. Each display row
 * becomes visible and each edit row is hidden. Password works the other way round: its display row
 * is hidden and its edit row is shown.
 */
package com.dalvavel;

import android.view.View;

class ClickShowAccountInfoViews implements View.OnClickListener {
    final ActivityAccountInfo info;

    ClickShowAccountInfoViews(ActivityAccountInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // 8 is View.GONE, which also frees the row's layout space; 0 is View.VISIBLE.
        info.passwordRow.setVisibility(8);
        info.nameRow.setVisibility(0);
        info.emailRow.setVisibility(0);
        info.mobileRow.setVisibility(0);
        info.addressRow.setVisibility(0);
        info.genderRow.setVisibility(0);
        info.ethnicityRow.setVisibility(0);
        info.passwordEditRow.setVisibility(0);
        info.emailEditRow.setVisibility(8);
        info.nameEditRow.setVisibility(8);
        info.mobileEditRow.setVisibility(8);
        info.addressEditRow.setVisibility(8);
        info.genderEditRow.setVisibility(8);
        info.ethnicityEditRow.setVisibility(8);
    }
}
