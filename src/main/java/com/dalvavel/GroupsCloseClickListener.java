/*
 * Closes the groups screen by finishing its activity.
 */
package com.dalvavel;

import android.view.View;

class GroupsCloseClickListener implements View.OnClickListener {

	final GroupsActivity activity;

	GroupsCloseClickListener(GroupsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
