/*
 * Denies the invite in the second profile panel: it flags searchClosed, removes the matching
 * profile entry, hides profileLayout2 and sends a background Deny request with the invite's type
 * and rip.
 */
package com.dalvavel;

import android.view.View;

import module.message.InviteData;
import module.message.MessageRequestTask;

class DenyRequestClickListener implements View.OnClickListener {

    final ActivityMessage.ProfileHeaderTask adapter;
    private final InviteData item;

    DenyRequestClickListener(ActivityMessage.ProfileHeaderTask profileHeaderTask, InviteData item) {
        this.adapter = profileHeaderTask;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.searchClosed = true;
        // The index is 0 when one profile remains and 1 when two or more do. Nothing is removed
        // from an empty list.
        if (adapter.activity.profiles.size() == 1) {
            adapter.activity.profiles.remove(0);
        } else if (adapter.activity.profiles.size() > 1) {
            adapter.activity.profiles.remove(1);
        }
        adapter.activity.profileLayout2.setVisibility(View.GONE);
        new MessageRequestTask(adapter.activity, adapter.userId, adapter.userType, "Deny", item.type, item.rip)
                .execute(new String[0]);
    }
}
