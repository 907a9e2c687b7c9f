package com.dalvavel;

import android.view.View;

import module.message.MessageRequestTask;

class InviDetailAcceptClickListener implements View.OnClickListener {
    final ActivityInviDetail activity;

    InviDetailAcceptClickListener(ActivityInviDetail a) { activity = a; }

    @Override
    public void onClick(View v) {
        // Sends an "Accept" request for this invitation, identified by the sender's type and the
        // request id, as the current user.
        MessageRequestTask messageRequest = new MessageRequestTask(activity, activity.userId, activity.userType,
                "Accept", activity.invite.type, activity.invite.rip);
        messageRequest.execute();
    }
}
