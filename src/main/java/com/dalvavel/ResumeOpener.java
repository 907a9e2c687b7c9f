/*
 * Opens ActivityResume with the profile's resume value in the "resume" extra. It uses
 * startActivity, so no result comes back to the profile screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * Opens activity to view the resume.
 */
@SuppressWarnings("WeakerAccess")
class ResumeOpener implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ResumeOpener(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(profile, ActivityResume.class);
        in.putExtra("resume", profile.profileData.resume);
        profile.startActivity(in);
    }
}
