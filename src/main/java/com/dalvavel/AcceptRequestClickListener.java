/*
 * Accepts the invite in the second profile panel. It drops the matching profile entry, flags
 * searchClosed, hides profileLayout2 and sends an Accept request with the invite's type and rip.
 */
package com.dalvavel;

import android.util.Log;
import android.view.View;

import module.message.InviteData;
import module.message.MessageRequestTask;

class AcceptRequestClickListener implements View.OnClickListener {

    final ActivityMessage.ProfileHeaderTask adapter;
    private final InviteData item;

    AcceptRequestClickListener(ActivityMessage.ProfileHeaderTask profileHeaderTask, InviteData item) {
        this.adapter = profileHeaderTask;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // The index depends on the size: 0 when a single profile remains, 1 when two or more do.
        // An empty list is left untouched.
        if (adapter.activity.profiles.size() == 1) {
            Log.e("SSS", item.message);
            adapter.activity.profiles.remove(0);
        } else if (adapter.activity.profiles.size() > 1) {
            Log.e("SSS", item.message);
            adapter.activity.profiles.remove(1);
        }
        // This stops PagingScrollListener from showing profileLayout2 again at the list top.
        adapter.activity.searchClosed = true;
        adapter.activity.profileLayout2.setVisibility(View.GONE);
        new MessageRequestTask(adapter.activity, adapter.userId, adapter.userType, "Accept", item.type, item.rip)
                .execute(new String[0]);

    }
}
