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
        activity.pursuitsCollapsed.setVisibility(View.GONE);
        activity.pursuitsExpanded.setVisibility(View.VISIBLE);
        // showHeaderFlag "0" builds the adapter without the boolean argument, and any other
        // non-empty value passes true. With a null or empty flag, no adapter is set, but the
        // expanded block is still shown.
        if (activity.profileDetails.showHeaderFlag != null && activity.profileDetails.showHeaderFlag.length() > 0) {
            if (activity.profileDetails.showHeaderFlag.equalsIgnoreCase("0")) {
                PursuitAdapter pursuitAdapter = new PursuitAdapter(activity, activity.profileDetails.pursuits,
                        activity.userId);
                activity.pursuitsList.setAdapter(pursuitAdapter);
                LinkUtils.setListViewHeight(activity.pursuitsList);
            } else {
                PursuitAdapter pursuitAdapter = new PursuitAdapter(activity, activity.profileDetails.pursuits,
                        activity.userId, true);
                activity.pursuitsList.setAdapter(pursuitAdapter);
                LinkUtils.setListViewHeight(activity.pursuitsList);
            }
        }
    }
}
