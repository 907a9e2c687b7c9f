package com.dalvavel;

import android.view.View;

/**
 * Shows the "see more" container and hides the user info.
 */
@SuppressWarnings("WeakerAccess")
class ShowPanelAClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ShowPanelAClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View arg0) {
        // Swaps the two panels; HidePanelAClick performs the exact reverse.
        profile.seeMoreContainer.setVisibility(View.VISIBLE);
        profile.userInfoContainer.setVisibility(View.GONE);
    }
}
