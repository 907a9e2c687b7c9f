package com.dalvavel;

import android.view.View;

/**
 * Hides the profile layout and shows the top layout.
 */
@SuppressWarnings("WeakerAccess")
class HideProfileLayoutClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    HideProfileLayoutClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.profileLayout4.setVisibility(View.GONE);
        profile.topLayout.setVisibility(View.VISIBLE);
    }
}
