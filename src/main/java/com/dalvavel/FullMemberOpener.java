/*
 * Launches ActivityFullMember from the profile screen and waits for its result under request code
 * 13. No extras are attached, so the screen gets no profile data through the intent.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * Opens the full member activity.
 */
@SuppressWarnings("WeakerAccess")
class FullMemberOpener implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    FullMemberOpener(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(profile, ActivityFullMember.class);
        profile.startActivityForResult(in, 13);
    }
}
