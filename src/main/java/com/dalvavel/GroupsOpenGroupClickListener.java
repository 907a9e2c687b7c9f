/*
 * Opens GroupMemberActivity for the invite at the head of fetchedInvites, reached through the
 * InvitesLoadTask's activity. The group id, image and title are passed, and hidepost is set to
 * false. fetchedInvites must hold at least one entry when the view is clicked.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class GroupsOpenGroupClickListener  implements View.OnClickListener{

	final GroupsActivity.InvitesLoadTask adapter;

	GroupsOpenGroupClickListener(GroupsActivity.InvitesLoadTask adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
		GroupMemberActivity.class);

		intent.putExtra("groupid", adapter.activity.fetchedInvites.get(0).groupId);
		intent.putExtra("groupimage",
		adapter.activity.fetchedInvites.get(0).groupImage);

		intent.putExtra("groupname", adapter.activity.fetchedInvites.get(0).title);
		intent.putExtra("hidepost", false);
		adapter.activity.startActivity(intent);

	}

}
