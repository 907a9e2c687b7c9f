/*
 * Loads more group invites when the list's last row comes into view.
 */
package com.dalvavel;

import android.widget.AbsListView;

import module.common.config.LinkUtils;

class GroupsLoadMoreScrollListener implements AbsListView.OnScrollListener {

	final GroupsActivity activity;

	GroupsLoadMoreScrollListener(GroupsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView arg0, int firstVisible,
			int visibleCount, int totalCount) {
		// Runs on every scroll step. It fires when first visible plus visible count equals the
		// total, for example 5 + 5 == 10, while loadedPages and invitesLoading are both 0.
		if (firstVisible + visibleCount == totalCount
				&& LinkUtils.loadedPages == 0
				&& activity.invitesLoading == 0) {
			// inviteOffset moves on by 10 before the request. The task is started without being
			// stored.
			activity.inviteOffset += 10;
			activity.new InvitesLoadTask(activity, activity.userId,
					activity.userToken, activity.inviteOffset)
					.executeTask(new String[0]);
		}
	}
}
