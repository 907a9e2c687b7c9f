package com.dalvavel;

import android.view.View;

/**
 * Hides the "see more" container and shows the user info.
 */
@SuppressWarnings("WeakerAccess")
class HidePanelAClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    HidePanelAClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // Reverse of ShowPanelAClick: the user info returns and the see-more panel hides.
        profile.seeMoreContainer.setVisibility(View.GONE);
        profile.userInfoContainer.setVisibility(View.VISIBLE);
    }
}
