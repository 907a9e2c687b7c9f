/*
 * Connects pull-to-refresh events to the home screen. Starting a refresh runs an update dialog
 * task, resets the paging state and feed list, and starts a new wall load. Pull progress sets the
 * progress bar, and refresh end sets it back to zero.
 */
package com.dalvavel;

import java.util.ArrayList;

import module.common.task.UpdateDialogTask;
import module.pulldowntorefresh.CustomProgressBar;
import module.pulldowntorefresh.PullToRefreshListView;

class HomeRefreshListener implements PullToRefreshListView.RefreshListener {
	HomeRefreshListener(ActivityHome parent) {
		this.owner = parent;
	}

	@Override
	public void onRefreshStart() {
		new UpdateDialogTask(owner).executeTask(new String[0]);
		// Paging state is reset before the load task is built, so the task is given start index 0
		// and an empty feed list.
		owner.masterIdBuilder = new StringBuilder();
		owner.masterIdList = "";
		owner.startIndex = 0;
        owner.feedItems = new ArrayList<>();
		owner.registerTask = owner.new WallLoadTask(owner, owner.currentUserId, owner.masterId, owner.startIndex,
				owner.wallList);
		owner.registerTask.executeTask(new String[0]);

	}

	@Override
	public void onPullProgress(int progress) {
		final CustomProgressBar progressBar = (CustomProgressBar) owner.findViewById(R.id.pb);
		progressBar.setProgress(progress);

	}

	@Override
	public void onRefreshEnd() {
		final CustomProgressBar progressBar = (CustomProgressBar) owner.findViewById(R.id.pb);
		progressBar.setProgress(0);
	}

	@Override
	public void onPullCancel() {

	}

	final ActivityHome owner;
}
