/*
 * Opens the profile of the owner of the first invite in fetchedInvites. The ownerType field picks
 * the screen, ignoring case: "j" opens ActivityOtherProfile with the owner id, and "r" opens
 * RecruiterProfileActivity with the owner name and id. Any other value, or a null or empty one,
 * opens nothing.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class GroupsOpenProfileClickListener implements View.OnClickListener {

	final GroupsActivity.InvitesLoadTask adapter;

	GroupsOpenProfileClickListener(GroupsActivity.InvitesLoadTask adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The two checks are separate ifs, but one value cannot equal both "j" and "r", so at most
		// one screen starts.
		if (adapter.activity.fetchedInvites.get(0).ownerType != null
		&& adapter.activity.fetchedInvites.get(0).ownerType.length() > 0
		&& adapter.activity.fetchedInvites.get(0).ownerType.equalsIgnoreCase("j")) {
			Intent intent = new Intent(adapter.activity,
			ActivityOtherProfile.class);
			intent.putExtra("id", adapter.activity.fetchedInvites.get(0).ownerId);
			intent.putExtra("usertype", "j");
			adapter.activity.startActivity(intent);
		}
		if (adapter.activity.fetchedInvites.get(0).ownerType != null
		&& adapter.activity.fetchedInvites.get(0).ownerType.length() > 0
		&& adapter.activity.fetchedInvites.get(0).ownerType.equalsIgnoreCase("r")) {
			Intent intent = new Intent(adapter.activity,
			com.dalvavel.RecruiterProfileActivity.class);
			// Only the "r" path also sends the owner's name, under the key username.
			intent.putExtra("username", adapter.activity.fetchedInvites.get(0).owner);
			intent.putExtra("id", adapter.activity.fetchedInvites.get(0).ownerId);
			intent.putExtra("usertype", "r");
			adapter.activity.startActivity(intent);
		}

	}

}
