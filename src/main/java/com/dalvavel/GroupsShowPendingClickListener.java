/*
 * Switches the groups screen to the pending-invites view, but only when invites holds at least one
 * entry; otherwise the click does nothing. The invites list, text area, back button and invitation
 * view are shown, and the all-groups list, banner and "all invites" text are hidden.
 * GroupsShowSearchClickListener switches these back.
 */
package com.dalvavel;

import android.view.View;

class GroupsShowPendingClickListener implements View.OnClickListener {

	final GroupsActivity activity;

	GroupsShowPendingClickListener(GroupsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.invites != null && activity.invites.size() > 0) {
			activity.invitesLayout.setVisibility(View.GONE);
			activity.textsLayout.setVisibility(View.VISIBLE);
			activity.allGroupsLayout.setVisibility(View.GONE);
			activity.backInviteButton.setVisibility(View.VISIBLE);
			activity.allInvitesText.setVisibility(View.GONE);
			activity.invitesListView.setVisibility(View.VISIBLE);
			activity.groupListView.setVisibility(View.GONE);
			activity.invitationView.setVisibility(View.VISIBLE);
		}
	}

}
