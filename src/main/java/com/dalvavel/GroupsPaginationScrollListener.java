/*
 * Pages more groups into the all-groups list on each scroll-state change.
 */
package com.dalvavel;

import android.widget.AbsListView;

import module.common.config.LinkUtils;

class GroupsPaginationScrollListener implements AbsListView.OnScrollListener{

	final GroupsActivity activity;

	GroupsPaginationScrollListener(GroupsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		int count = activity.groupListView.getCount();
		// The load runs when groupsLoading is 1, loadedPages is 0, and the last visible row is
		// within 8 of the end; for example, with 20 rows a position of 12 or more qualifies.
		if (activity.groupsLoading == 1 && LinkUtils.loadedPages == 0
				&& activity.groupListView.getLastVisiblePosition() >= count - 8) {
			// groupOffset moves on by 10, and the new GroupListLoadTask gets the list view and the
			// all-groups layout to fill.
			activity.groupOffset += 10;
			activity.new GroupListLoadTask(activity, activity.userId, activity.userToken,
					activity.groupListView, activity.groupOffset,
			activity.allGroupsLayout).executeTask(new String[0]);
		}
	}

	@Override
	public void onScroll(AbsListView absListView, int i, int j,
				int k) {
		}

}
