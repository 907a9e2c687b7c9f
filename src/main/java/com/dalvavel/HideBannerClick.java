/*
 * Hides the become-member banner by setting it to GONE, which also frees its layout space; nothing
 * in this class shows it again.
 */
package com.dalvavel;

import android.view.View;

/**
 * Hides become member banner.
 */
@SuppressWarnings("WeakerAccess")
class HideBannerClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    HideBannerClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.becomeMemberLayout.setVisibility(View.GONE);
    }
}
