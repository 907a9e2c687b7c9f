/*
 * Handles the send button on the message detail screen. It hides the keyboard, resets pageOffset
 * to 0 and sends the reply through SendMessageTask using the activity's messageId, senderId and
 * messageType. An empty reply or a missing subject shows a short toast instead, and a runnable
 * cancels that toast after 5 seconds.
 */
package com.dalvavel;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class SendReplyClickListener implements View.OnClickListener {

    final ActivityMessageDetail activity;

    SendReplyClickListener(ActivityMessageDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager
                .hideSoftInputFromWindow(
                        activity.replyEdit.getWindowToken(),
                        0);
        // The reset comes before any check, so it applies even when nothing is sent.
        activity.pageOffset=0;
        String replyText = activity.replyEdit.getText().toString();
        // The subject is trimmed, so a subject made only of spaces counts as missing.
        String subjectText = activity.subjectEdit.getText().toString().trim();

        if (activity.replyEdit.getText().toString() != null
                && activity.replyEdit.getText().toString().length() > 0) {
            if (subjectText != null && subjectText.length() > 0) {

                activity.new SendMessageTask(activity.userType, activity.userId, activity.messageId,
                        activity.senderId, activity.messageType, subjectText, replyText).execute(new String[0]);
                // After a send the reply field is emptied and the subject cursor is hidden; the
                // subject text is kept.
                activity.replyEdit.setText("");
                activity.subjectEdit.setCursorVisible(false);

            } else {
                // Without a subject, hasGroupAccept lets the reply go out with the fixed subject
                // Group Request Accept.
                if (activity.hasGroupAccept) {
                    activity.new SendMessageTask(activity.userType, activity.userId, activity.messageId,
                            activity.senderId, activity.messageType, "Group Request Accept", replyText)
                            .execute(new String[0]);
                    activity.replyEdit.setText("");
                    activity.subjectEdit.setCursorVisible(false);
                } else {
                    Toast toast = Toast.makeText(activity, "Please enter subject.",
                            Toast.LENGTH_SHORT);
                    toast.show();
                    new Handler().postDelayed(new SubjectToastHideRunnable(this, toast), 5000);
                }
            }
        } else {
            Toast toast = Toast.makeText(activity, "Please enter reply message.",
                    Toast.LENGTH_SHORT);
            toast.show();
            new Handler().postDelayed(new ReplyToastHideRunnable(this, toast), 5000);
        }
    }
}
