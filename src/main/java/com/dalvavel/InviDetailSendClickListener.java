/*
 * Hides the soft keyboard, then sends the reply text as a ReplyTask built from the invitation's
 * message id, persId, type and subject, and clears the input.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * When the user clicks on 'send', this sends the reply.
 */
class InviDetailSendClickListener implements View.OnClickListener {
    final ActivityInviDetail activity;

    InviDetailSendClickListener(ActivityInviDetail a) { activity = a; }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the check, so it closes even when the input is empty and
        // nothing is sent.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.replyInput.getWindowToken(), 0);
        // Read once here; this copy goes to the task, so clearing the field afterwards does not
        // change what is sent.
        String message = activity.replyInput.getText().toString();
        if (activity.replyInput.getText().toString() != null && activity.replyInput.getText().toString().length() > 0) {
            activity.new ReplyTask(activity.userId, activity.userType, activity.invite.messageId,
                    activity.invite.persId, activity.invite.type, activity.invite.subject, message).execute();
            activity.replyInput.setText("");
        }
    }
}
