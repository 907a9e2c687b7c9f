/*
 * Switches the groups screen back to the all-groups view. It undoes
 * GroupsShowPendingClickListener's visibility changes, with one difference: the invite banner is
 * shown again only while isSearching is false. Accepting or rejecting an invite sets that flag, so
 * after either action the banner stays hidden.
 */
package com.dalvavel;

import android.view.View;

class GroupsShowSearchClickListener
    implements View.OnClickListener
{

	final GroupsActivity activity;

	GroupsShowSearchClickListener(GroupsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		if(!activity.isSearching)
			activity.invitesLayout.setVisibility(View.VISIBLE);
		activity.allInvitesText.setVisibility(View.VISIBLE);
		activity.backInviteButton.setVisibility(View.GONE);
		activity.allGroupsLayout.setVisibility(View.VISIBLE);
		activity.textsLayout.setVisibility(View.GONE);
		activity.invitesListView.setVisibility(View.GONE);
		activity.groupListView.setVisibility(View.VISIBLE);
		activity.invitationView.setVisibility(View.GONE);
	}
}
