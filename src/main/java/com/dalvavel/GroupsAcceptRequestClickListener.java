/*
 * Accepts the first pending group invite. When the invite list is non-empty, the invite banner is
 * hidden. If the first invite has a group id, a GroupActionTask with action "acpt" is started for
 * it. That invite is then dropped from both fetchedInvites and invites, and the "See All (n)"
 * header is updated. isSearching is set to true, and GroupsShowSearchClickListener reads that flag
 * to keep the banner hidden later.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.GroupActionTask;

class GroupsAcceptRequestClickListener implements View.OnClickListener {

	final GroupsActivity activity;

	GroupsAcceptRequestClickListener(GroupsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.fetchedInvites != null
		&& activity.fetchedInvites.size() > 0) {
			activity.invitesLayout.setVisibility(View.GONE);
			if (activity.fetchedInvites.get(0).groupId != null
			&& activity.fetchedInvites.get(0).groupId.length() > 0) {
				// The header is set before the removal and again after it, so with 3 invites it
				// reads "See All (3)" and ends as "See All (2)".
				activity.invitesHeaderText.setText(LinkUtils
				.fromHtmlSafe(LinkUtils.decodeSpecialChars("See All ("
				+ activity.invites.size() + ")")));
				new GroupActionTask(activity, activity.userId, activity.userToken,
				activity.fetchedInvites.get(0).groupId, "acpt").executeTask(new String[0]);
				activity.isSearching = true;
				// Both lists are trimmed at index 0 together, which relies on their heads being
				// the same invite.
				activity.fetchedInvites.remove(0);
				activity.invites.remove(0);
				activity.invitesAdapter.notifyDataSetChanged();
				activity.invitesHeaderText.setText(LinkUtils
				.fromHtmlSafe(LinkUtils.decodeSpecialChars("See All ("
				+ activity.invites.size() + ")")));
			}
		}
	}
}
