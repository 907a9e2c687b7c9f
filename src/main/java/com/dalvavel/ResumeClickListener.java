/*
 * Opens ActivityResume with the profile's resumeUrl under the extra "resume". It uses plain
 * startActivity, so no result comes back.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class ResumeClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    ResumeClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, ActivityResume.class);
        i.putExtra("resume", activity.profileDetails.resumeUrl);
        activity.startActivity(i);
    }
}
