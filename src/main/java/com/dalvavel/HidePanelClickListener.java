/*
 * Reverses ShowPanelClickListener: seeMoreLayout is hidden and userInfoSection is shown again.
 */
package com.dalvavel;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    HidePanelClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.seeMoreLayout.setVisibility(View.GONE);
        activity.userInfoSection.setVisibility(View.VISIBLE);
    }
}
