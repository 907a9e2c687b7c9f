package com.dalvavel;

import android.view.View;

import module.profile2.PursuitAdapter;
import module.common.config.LinkUtils;

class CollapseAdapterClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    CollapseAdapterClickListener(ActivityMyProfile activity) {
    	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		activity.seeMorePursuitsLayout.setVisibility(View.VISIBLE);
		activity.seeLessPursuitsLayout.setVisibility(View.GONE);
		// Only lists of more than four pursuits are cut to the first four. Otherwise the list
		// keeps its adapter while the collapsed block shows. The adapter is chosen by
		// the recreational flag as on expand.
		if (activity.profileDetails.pursuits.size() > 4) {
			activity.pursuitItems.clear();
			for (int i = 0; i < 4; i++) {
				activity.pursuitItems.add(activity.profileDetails.pursuits.get(i));
			}
			if (activity.profileDetails.recreational != null && activity.profileDetails
					.recreational.length() > 0) {
				if (activity.profileDetails.recreational.equalsIgnoreCase("0")) {
					PursuitAdapter pursuitAdapter = new PursuitAdapter(activity, activity.pursuitItems,
							activity.userKey);
					activity.pursuitsList.setAdapter(pursuitAdapter);
					LinkUtils.setListViewHeight(activity.pursuitsList);
				} else {
					PursuitAdapter pursuitAdapter = new PursuitAdapter(activity, activity.pursuitItems,
							activity.userKey, true);
					activity.pursuitsList.setAdapter(pursuitAdapter);
					LinkUtils.setListViewHeight(activity.pursuitsList);
				}
			}
		}
    }
}
