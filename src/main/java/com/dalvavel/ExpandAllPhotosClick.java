/*
 * Shows every group in the grid and swaps the see-more control for see-less. The adapter wraps
 * profileData.groups directly, not the groupItems list that CollapsePhotosToFourClick fills, and
 * the grid height is recalculated after the new adapter is bound.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.profile2.GroupAdapter;

/**
 * Shows all groups.
 */
@SuppressWarnings("WeakerAccess")
class ExpandAllPhotosClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ExpandAllPhotosClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMoreGroupsContainer.setVisibility(View.GONE);
        profile.seeLessGroupsContainer.setVisibility(View.VISIBLE);
        GroupAdapter groupAdapter = new GroupAdapter(profile, profile.profileData.groups);
        profile.groupList.setAdapter(groupAdapter);
        LinkUtils.setGridViewHeight(profile.groupList);
    }
}
