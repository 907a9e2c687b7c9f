/*
 * Sends the typed reply when the keyboard's Done action fires, building the same ReplyTask as the
 * send button from the invitation's message id, persId, type and subject.
 */
package com.dalvavel;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class InviDetailEditorActionListener implements TextView.OnEditorActionListener {
    final ActivityInviDetail activity;

    InviDetailEditorActionListener(ActivityInviDetail a) { activity = a; }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Done is reported as handled even when the input is empty, so nothing is sent but the
        // framework's default handling is still skipped.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (activity.replyInput.getText().toString() != null && activity.replyInput.getText().toString().length() > 0) {
                activity.new ReplyTask(activity.userId, activity.userType, activity.invite.messageId,
                        activity.invite.persId, activity.invite.type, activity.invite.subject, activity.replyInput.getText().toString()).execute();
                // Cleared only after execute, since the task has already been given the text.
                activity.replyInput.setText("");
            }
            handled = true;
        }
        return handled;
    }
}
