/*
 * Second com.d.a.l implementation with the same behaviour: either callback hides the header
 * progress bar of the group activity behind the load task.
 */
package com.dalvavel;

import android.view.View;

class HideProgressCallbackAlt implements com.d.a.l {
	final ActivityAllCommentsGroup.LoadCommentsTask owner;

	HideProgressCallbackAlt(ActivityAllCommentsGroup.LoadCommentsTask task) {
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
