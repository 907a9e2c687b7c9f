package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.message.InviteData;

class MessageUserAltClickListener implements View.OnClickListener {

    final ActivityMessage.ProfileHeaderTask adapter;
    private final InviteData item;

    MessageUserAltClickListener(ActivityMessage.ProfileHeaderTask profileHeaderTask, InviteData item) {
        this.adapter = profileHeaderTask;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent msgIntent = new Intent(adapter.activity, MessageActivity.class);
        msgIntent.putExtra("userid", item.userId);
        // Passes the invite's stored userType, not the short j/r codes the profile listeners send.
        // connect is always "connected".
        msgIntent.putExtra("usertype", item.userType);
        msgIntent.putExtra("username", item.userName);
        msgIntent.putExtra("connect", "connected");
        adapter.activity.startActivity(msgIntent);
    }
}
