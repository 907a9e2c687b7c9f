package com.dalvavel;

import android.view.View;
import android.view.WindowManager;

class InviDetailShowInputClickListener implements View.OnClickListener {
    final ActivityInviDetail activity;

    InviDetailShowInputClickListener(ActivityInviDetail a) { activity = a; }

    @Override
    public void onClick(View v) {
        // Unlike the reply listener, this also shows the header and hides the top bar before
        // showing the detail layout.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        activity.headerLayout.setVisibility(View.VISIBLE);
        activity.topLayout.setVisibility(View.GONE);
        activity.detailLayout.setVisibility(View.VISIBLE);
        activity.messageLayout.setVisibility(View.GONE);
    }
}
