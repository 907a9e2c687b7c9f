/*
 * Cuts the groups grid back to the first four groups and swaps the see-less control for see-more.
 * It rebuilds profile.groupItems from profileData.groups, binds a new GroupAdapter over that list
 * and resizes the grid with LinkUtils.setGridViewHeight.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.profile2.GroupAdapter;

/**
 * Limits shown groups to four.
 */
@SuppressWarnings("WeakerAccess")
class CollapsePhotosToFourClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    CollapsePhotosToFourClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMoreGroupsContainer.setVisibility(View.VISIBLE);
        profile.seeLessGroupsContainer.setVisibility(View.GONE);
        // With four or fewer groups only the controls swap and the grid is left as it is; with six
        // groups, items 0 to 3 are kept.
        if (profile.profileData.groups.size() > 4) {
            profile.groupItems.clear();
            for (int i=0;i<4;i++) {
                profile.groupItems.add(profile.profileData.groups.get(i));
                GroupAdapter groupAdapter = new GroupAdapter(profile, profile.groupItems);
                profile.groupList.setAdapter(groupAdapter);
                LinkUtils.setGridViewHeight(profile.groupList);
            }
        }
    }
}
