/*
 * Hides the become-member banner, becomeMemberLayout, by setting it GONE when tapped.
 */
package com.dalvavel;

import android.view.View;

class HideBannerClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    HideBannerClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.becomeMemberLayout.setVisibility(View.GONE);
    }
}
