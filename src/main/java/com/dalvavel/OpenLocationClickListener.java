/*
 * On each click, passes the viewed profile's location from profileData to
 * LinkUtils.openMapsLocation, with the profile activity as context.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

class OpenLocationClickListener implements View.OnClickListener {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    OpenLocationClickListener(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        LinkUtils.openMapsLocation(holder.profile, holder.profile.profileData.location);
    }
}
