/*
 * Restarts the home wall from scratch. It runs an UpdateDialogTask, re-adds the footer, shows the
 * home layout in place of the badge and clears paging state. It then starts a new WallLoadTask.
 */
package com.dalvavel;

import android.view.View;

import java.util.ArrayList;

class RefreshFeedClickListener implements View.OnClickListener {
	final ActivityHome activity;

	RefreshFeedClickListener(ActivityHome activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		new module.common.task.UpdateDialogTask(activity).execute(new String[0]);
		activity.wallList.addFooterView(activity.footerView);
		activity.homeLayout.setVisibility(View.VISIBLE);
		activity.homeBadgeLayout.setVisibility(View.GONE);
		// The master id builder, id list and feed list are reset before the task is created, so it
		// loads from index 0 into an empty feed.
		activity.masterIdBuilder = new StringBuilder();
		activity.masterIdList = "";
		activity.startIndex = 0;
		activity.feedItems = new ArrayList<module.wall2.FeedItem>();
		activity.registerTask = activity.new WallLoadTask(activity, activity.currentUserId, activity.masterId, activity.startIndex, activity.wallList);
		activity.registerTask.execute(new String[0]);
	}
}
