/*
 * Opens ActivityGroupWall for the group of the first invite in fetchedInvites, reached through the
 * InvitesLoadTask's activity. Its id, image and title are passed as groupid, groupimage and
 * groupname, so the list must be non-empty when the view is clicked.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class GroupsOpenWallClickListener implements View.OnClickListener {

	final GroupsActivity.InvitesLoadTask adapter;

	GroupsOpenWallClickListener(GroupsActivity.InvitesLoadTask adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
		ActivityGroupWall.class);

		intent.putExtra("groupid", adapter.activity.fetchedInvites.get(0).groupId);
		intent.putExtra("groupimage", adapter.activity.fetchedInvites.get(0).groupImage);
		intent.putExtra("groupname", adapter.activity.fetchedInvites.get(0).title);

		adapter.activity.startActivity(intent);

	}

}
