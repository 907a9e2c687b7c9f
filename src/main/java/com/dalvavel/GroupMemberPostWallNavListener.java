/*
 * Opens ActivityPostOnGroupWall for the current group, passing the member screen's groupId under
 * the extra key groupid.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class GroupMemberPostWallNavListener implements View.OnClickListener {

	final GroupMemberActivity activity;

	GroupMemberPostWallNavListener(GroupMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
		ActivityPostOnGroupWall.class);
		intent.putExtra("groupid", activity.groupId);
		activity.startActivity(intent);
	}

}
