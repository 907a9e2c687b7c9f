/*
 * Rejects the first pending group invite. When the invite list is non-empty, the banner is hidden.
 * If the first invite has a group id, a GroupActionTask with action "rejt" is started for it. That
 * invite is then removed from both fetchedInvites and invites, and the "See All (n)" header is
 * updated, for example from 3 invites to "See All (2)". isSearching is set at the end so that
 * GroupsShowSearchClickListener keeps the banner hidden.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.GroupActionTask;

class GroupsRejectRequestClickListener implements View.OnClickListener{

	final GroupsActivity activity;

	GroupsRejectRequestClickListener(GroupsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fetchedInvites != null
		&& activity.fetchedInvites.size() > 0) {
			activity.invitesLayout.setVisibility(View.GONE);

			if (activity.fetchedInvites.get(0).groupId != null
			&& activity.fetchedInvites.get(0).groupId.length() > 0) {

				new GroupActionTask(activity, activity.userId, activity.userToken,
				activity.fetchedInvites.get(0).groupId, "rejt").executeTask(new String[0]);
				activity.fetchedInvites.remove(0);
				activity.invites.remove(0);
				activity.invitesAdapter.notifyDataSetChanged();
				activity.invitesHeaderText.setText(LinkUtils
				.fromHtmlSafe(LinkUtils.decodeSpecialChars("See All ("
				+ activity.invites.size() + ")")));
				activity.isSearching = true;
			}
		}
	}

}
