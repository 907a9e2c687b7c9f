/*
 * Opens ActivityFitnessApps for a result under request code 12 and passes the profile's
 * fitnessApps value as the "fitness" extra. The value is read from profileData at tap time.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * Launches the fitness apps activity.
 */
@SuppressWarnings("WeakerAccess")
class FitnessAppsOpener implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    FitnessAppsOpener(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(profile, ActivityFitnessApps.class);
        in.putExtra("fitness", profile.profileData.fitnessApps);
        profile.startActivityForResult(in, 12);
    }
}
