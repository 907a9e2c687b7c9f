/*
 * Opens ActivityNotificationList from the group member screen, with no extras and without clearing
 * any stored notifications.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class GroupMemberNotificationsClickListener implements View.OnClickListener {

	final GroupMemberActivity activity;

	GroupMemberNotificationsClickListener(GroupMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, ActivityNotificationList.class);
		activity.startActivity(intent);
	}
}
