/*
 * Implements com.d.a.l so that both of its callbacks hide the group activity's header progress
 * bar, which is reached through the load task.
 */
package com.dalvavel;

import android.view.View;

class HideProgressCallback implements com.d.a.l {
	final ActivityAllCommentsGroup.LoadCommentsTask owner;

	HideProgressCallback(ActivityAllCommentsGroup.LoadCommentsTask task) {
		owner = task;
	}

	@Override
	public void a() {
		// Hide the progress bar.
		owner.group.headerProgress.setVisibility(View.GONE);
	}

	@Override
	public void b() {
		// Hide the progress bar.
		owner.group.headerProgress.setVisibility(View.GONE);
	}
}
