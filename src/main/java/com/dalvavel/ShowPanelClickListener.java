/*
 * Shows seeMoreLayout and hides userInfoSection. HidePanelClickListener does the reverse.
 */
package com.dalvavel;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    ShowPanelClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.seeMoreLayout.setVisibility(View.VISIBLE);
        activity.userInfoSection.setVisibility(View.GONE);
    }
}
