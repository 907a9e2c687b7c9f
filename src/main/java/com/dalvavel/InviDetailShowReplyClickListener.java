/*
 * Opens the reply area: asks for the soft keyboard to stay visible, shows the detail layout and
 * hides the message layout, leaving the header and top layouts unchanged.
 */
package com.dalvavel;

import android.view.View;
import android.view.WindowManager;

class InviDetailShowReplyClickListener implements View.OnClickListener {
    final ActivityInviDetail activity;

    InviDetailShowReplyClickListener(ActivityInviDetail a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        activity.detailLayout.setVisibility(View.VISIBLE);
        activity.messageLayout.setVisibility(View.GONE);
    }
}
