/*
 * On click, sends the same "Accept" request as the confirm listener: the current user id and type,
 * plus the shown invitation's type and rip, passed to MessageRequestTask.
 */
package com.dalvavel;

import android.view.View;

import module.message.MessageRequestTask;

class InviDetailAcceptReplyClickListener implements View.OnClickListener {
    final ActivityInviDetail activity;

    InviDetailAcceptReplyClickListener(ActivityInviDetail a) { activity = a; }

    @Override
    public void onClick(View v) {
        MessageRequestTask messageRequest = new MessageRequestTask(activity, activity.userId, activity.userType,
                "Accept", activity.invite.type, activity.invite.rip);
        messageRequest.execute();
    }
}
