/*
 * Collapses the groups section. It swaps the see-less control for see-more and, when there are
 * more than four groups, puts only the first four into groupList through photoItems.
 * ExpandListClickListener later shows every group again.
 */
package com.dalvavel;

import android.view.View;

import module.profile2.GroupAdapter;
import module.common.config.LinkUtils;

class CollapseListClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    CollapseListClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.seeMoreGroupsLayout.setVisibility(View.VISIBLE);
        activity.seeLessGroupsLayout.setVisibility(View.GONE);
        // With four groups or fewer, groupList keeps its current adapter. With seven groups, for
        // example, indexes 0 to 3 are copied.
        if (activity.profileDetails.groups.size() > 4) {
            // Cleared first so earlier entries are not kept alongside the four new ones.
            activity.photoItems.clear();
            for (int i = 0; i < 4; i++) {
                activity.photoItems.add(activity.profileDetails.groups.get(i));
                GroupAdapter photoAdapter = new GroupAdapter(activity, activity.photoItems);
                activity.groupList.setAdapter(photoAdapter);
                LinkUtils.setListViewHeight(activity.groupList);
            }
        }
    }
}
