/*
 * Opens ActivityMessage for the group member screen's userId. The extra named user_type is filled
 * from the activity's accountKey field.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class GroupMemberMessageClickListener implements View.OnClickListener {

	final GroupMemberActivity activity;

	GroupMemberMessageClickListener(GroupMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity,
		ActivityMessage.class);
		intent.putExtra("user_id", activity.userId);
		intent.putExtra("user_type", activity.accountKey);
		activity.startActivity(intent);
	}
}
