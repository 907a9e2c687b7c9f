/*
 * Opens the athlete pursuits screen for the viewed profile and hands over the pursuit list through
 * a static LinkUtils field rather than through the intent.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;

/**
 * Launches the Athlete Pursuits activity.
 */
@SuppressWarnings("WeakerAccess")
class AthletePursuitsOpener implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    AthletePursuitsOpener(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // The copy means later changes to profileData.pursuits do not change the list handed over.
        LinkUtils.messages = new ArrayList<>(profile.profileData.pursuits);
        Intent in = new Intent(profile, ActivityAthletePursuits.class);
        // Request code 2 reaches the profile activity's result callback.
        profile.startActivityForResult(in, 2);
    }
}
