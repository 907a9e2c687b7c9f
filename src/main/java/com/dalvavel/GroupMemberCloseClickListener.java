/*
 * Closes the group member screen by finishing its activity.
 */
package com.dalvavel;

import android.view.View;

class GroupMemberCloseClickListener implements View.OnClickListener {

	final GroupMemberActivity activity;

	GroupMemberCloseClickListener(GroupMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
