/*
 * Sends the typed reply when the keyboard's Send action fires on the message detail screen. The
 * reply is addressed from messageDetail's id, sender, user type and subject, and the field is
 * cleared afterwards.
 */
package com.dalvavel;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SendOnEnterListener implements TextView.OnEditorActionListener {

    final ActivityMessageDetail activity;

    SendOnEnterListener(ActivityMessageDetail activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Send counts as handled even when the reply is empty, so the editor does nothing further.
        // Other actions return false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (activity.replyEdit.getText().toString() != null
                    && activity.replyEdit.getText().toString().length() > 0) {
                activity.new SendMessageTask(activity.userType, activity.userId,
                        activity.messageDetail.messageId,
                        activity.messageDetail.senderId, activity.messageDetail.messageUserType, activity.messageDetail.subject,
                        activity.replyEdit.getText().toString()).execute(new String[0]);
                activity.replyEdit.setText("");
            }
            handled = true;
        }
        return handled;
    }

}
