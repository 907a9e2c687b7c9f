/*
 * Accepts the invite shown in the first profile panel: it hides that panel, removes entry 0 from
 * the activity's profile list and sends an Accept request for the invite's type and rip in the
 * background.
 */
package com.dalvavel;

import android.view.View;

import module.message.InviteData;
import module.message.MessageRequestTask;

class AcceptConnectAltClickListener implements View.OnClickListener {

    final ActivityMessage.ProfileHeaderTask adapter;
    private final InviteData item;

    AcceptConnectAltClickListener(ActivityMessage.ProfileHeaderTask profileHeaderTask, InviteData item) {
        this.adapter = profileHeaderTask;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Once this is true, PagingScrollListener no longer shows profileLayout1 again when the
        // list is at its top.
        adapter.activity.searchOpened = true;
        adapter.activity.profileLayout1.setVisibility(View.GONE);
        adapter.activity.profiles.remove(0);
        new MessageRequestTask(adapter.activity, adapter.userId, adapter.userType, "Accept", item.type, item.rip)
                .execute(new String[0]);
    }
}
