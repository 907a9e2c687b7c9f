package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.message.InviteData;

class MessageUserClickListener implements View.OnClickListener {

    final ActivityMessage.ProfileHeaderTask adapter;
    private final InviteData item;

    MessageUserClickListener(ActivityMessage.ProfileHeaderTask profileHeaderTask, InviteData item) {
        this.adapter = profileHeaderTask;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent msgIntent = new Intent(adapter.activity, MessageActivity.class);
        msgIntent.putExtra("userid", item.persId);
        // Passes the invite's stored type, not the short j/r codes the profile listeners send.
        // connect is always "connected".
        msgIntent.putExtra("usertype", item.type);
        msgIntent.putExtra("username", item.name);
        msgIntent.putExtra("connect", "connected");
        adapter.activity.startActivity(msgIntent);
    }
}
