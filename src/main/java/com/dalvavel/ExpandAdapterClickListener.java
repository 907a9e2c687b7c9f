package com.dalvavel;

import android.view.View;

import module.profile2.PursuitAdapter;
import module.common.config.LinkUtils;

class ExpandAdapterClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    ExpandAdapterClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.seeMorePursuitsLayout.setVisibility(View.GONE);
        activity.seeLessPursuitsLayout.setVisibility(View.VISIBLE);
        // recreational "0" builds the adapter without the boolean argument, and any other
        // non-empty value passes true. With a null or empty flag, no adapter is set, but the
        // expanded block is still shown.
        if (activity.profileDetails.recreational != null && activity.profileDetails.recreational.length() > 0) {
            if (activity.profileDetails.recreational.equalsIgnoreCase("0")) {
                PursuitAdapter pursuitAdapter = new PursuitAdapter(activity, activity.profileDetails.pursuits,
                        activity.userKey);
                activity.pursuitsList.setAdapter(pursuitAdapter);
                LinkUtils.setListViewHeight(activity.pursuitsList);
            } else {
                PursuitAdapter pursuitAdapter = new PursuitAdapter(activity, activity.profileDetails.pursuits,
                        activity.userKey, true);
                activity.pursuitsList.setAdapter(pursuitAdapter);
                LinkUtils.setListViewHeight(activity.pursuitsList);
            }
        }
    }
}
