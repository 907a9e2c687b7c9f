/*
 * Returns to ActivityHome from the groups screen. Flag 0x4000000 is
 * Intent.FLAG_ACTIVITY_CLEAR_TOP, and the groups screen then finishes itself.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class GroupsHomeClickListener implements View.OnClickListener {

	final GroupsActivity activity;

	GroupsHomeClickListener(GroupsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, ActivityHome.class);
		intent.setFlags(0x4000000);
		activity.startActivity(intent);
		activity.finish();
	}
}
