/*
 * Enters mobile number editing on the account screen by hiding the display row and showing the
 * edit row; ClearFormClickListener reverses this.
 */
package com.dalvavel;

import android.view.View;

class SwapViewsClickListener implements View.OnClickListener {

    final ActivityAccountInfo activity;

    SwapViewsClickListener(ActivityAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mobileRow.setVisibility(View.GONE);
        activity.mobileEditRow.setVisibility(View.VISIBLE);
    }
}
