/*
 * Copies the profile's pursuits into the shared static LinkUtils.messages, then opens
 * ActivityAthletePursuits from ActivityMyProfile with request code 2, so the result comes back
 * under that code.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;

class AthletePursuitsClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    AthletePursuitsClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A non-empty list is copied, not shared. A null or empty list still leaves the static set
        // to a new empty list, never null.
        if (activity.profileDetails.pursuits != null && activity.profileDetails.pursuits.size() > 0) {
            LinkUtils.messages = new ArrayList<>(activity.profileDetails.pursuits);
        } else {
            LinkUtils.messages = new ArrayList<>();
        }
        Intent i = new Intent(activity, ActivityAthletePursuits.class);
        activity.startActivityForResult(i, 2);
    }
}
