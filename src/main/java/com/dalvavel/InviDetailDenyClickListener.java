/*
 * On click, sends a "Deny" MessageRequestTask for the shown invitation's type and rip as the
 * current user; it differs from the accept listeners only in that action string.
 */
package com.dalvavel;

import android.view.View;

import module.message.MessageRequestTask;

class InviDetailDenyClickListener implements View.OnClickListener {
    final ActivityInviDetail activity;

    InviDetailDenyClickListener(ActivityInviDetail a) { activity = a; }

    @Override
    public void onClick(View v) {
        MessageRequestTask messageRequest = new MessageRequestTask(activity, activity.userId, activity.userType,
                "Deny", activity.invite.type, activity.invite.rip);
        messageRequest.execute();
    }
}
