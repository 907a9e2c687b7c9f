/*
 * On click, sends an "Accept" MessageRequestTask for the shown invitation's type and rip as the
 * current user and user type; the request is identical to the reply variant's.
 */
package com.dalvavel;

import android.view.View;

import module.message.MessageRequestTask;

class InviDetailAcceptConfirmClickListener implements View.OnClickListener {
    final ActivityInviDetail activity;

    InviDetailAcceptConfirmClickListener(ActivityInviDetail a) { activity = a; }

    @Override
    public void onClick(View v) {
        MessageRequestTask messageRequest = new MessageRequestTask(activity, activity.userId, activity.userType,
                "Accept", activity.invite.type, activity.invite.rip);
        messageRequest.execute();
    }
}
