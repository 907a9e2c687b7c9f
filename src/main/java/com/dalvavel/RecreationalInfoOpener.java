/*
 * Opens the recreational personal info editor filled with the viewed profile's school, graduation,
 * postal code, degree, job and company values, and waits for a result under request code 7. The
 * past experience and sports lists are copied into the static LinkUtils.notifications and
 * LinkUtils.connections fields before launch instead of going in the intent.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;

/**
 * Opens the recreational personal info editor with the current profile values.
 */
@SuppressWarnings("WeakerAccess")
class RecreationalInfoOpener implements View.OnClickListener {

    /**
     * Profile screen whose profileData supplies every value sent.
     */
    final ActivityOtherProfile profile;

    RecreationalInfoOpener(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        LinkUtils.notifications = new ArrayList<>(profile.profileData.pastExperiences);
        LinkUtils.connections = new ArrayList<>(profile.profileData.sports);
        Intent in = new Intent(profile, ActivityPersonalInfo_Recreational.class);
        in.putExtra("collegeid", profile.profileData.schoolId);
        in.putExtra("collegename", profile.profileData.schoolName);
        in.putExtra("gradmonth", profile.profileData.graduationMonth);
        in.putExtra("gradyear", profile.profileData.graduationYear);
        in.putExtra("postalcode", profile.profileData.postalCode);
        in.putExtra("degree", profile.profileData.degree);
        in.putExtra("job", profile.profileData.jobTitle);
        in.putExtra("company", profile.profileData.company);
        // Past experiences also go in the intent as the list's toString text under "pastexp", in
        // addition to the copy in LinkUtils.notifications.
        in.putExtra("pastexp", profile.profileData.pastExperiences.toString());
        profile.startActivityForResult(in, 7);
    }
}
