/*
 * Expands the groups section. It swaps see-more for see-less and gives groupList a new
 * GroupAdapter over every entry in profileDetails.groups, replacing the four-item photoItems list.
 */
package com.dalvavel;

import android.view.View;

import module.profile2.GroupAdapter;
import module.common.config.LinkUtils;

class ExpandListClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    ExpandListClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.seeMoreGroupsLayout.setVisibility(View.GONE);
        activity.seeLessGroupsLayout.setVisibility(View.VISIBLE);
        GroupAdapter photoAdapter = new GroupAdapter(activity, activity.profileDetails.groups);
        activity.groupList.setAdapter(photoAdapter);
        // Called after the new adapter is set, as in the collapse listener.
        LinkUtils.setListViewHeight(activity.groupList);
    }
}
