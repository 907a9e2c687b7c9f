/*
 * Does the same as AthletePursuitsClickListener. It copies pursuits into LinkUtils.messages and
 * starts ActivityAthletePursuits with request code 2.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;

class AthletePursuitsEditListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    AthletePursuitsEditListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The copy keeps edits on the next screen apart from profileDetails. Null or empty input
        // gives an empty list rather than null.
        if (activity.profileDetails.pursuits != null && activity.profileDetails.pursuits.size() > 0) {
            LinkUtils.messages = new ArrayList<>(activity.profileDetails.pursuits);
        } else {
            LinkUtils.messages = new ArrayList<>();
        }
        Intent i = new Intent(activity, ActivityAthletePursuits.class);
        activity.startActivityForResult(i, 2);
    }
}
