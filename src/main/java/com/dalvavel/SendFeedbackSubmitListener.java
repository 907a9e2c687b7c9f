/*
 * Sends feedback on click. It hides the keyboard, then either warns about empty input or
 * URL-encodes the text, starts a SendFeedbackTask with the user's email and subject, and closes
 * the screen.
 */
package com.dalvavel;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import module.common.config.LinkUtils;
import module.feedback.SendFeedbackTask;

class SendFeedbackSubmitListener implements View.OnClickListener {
    final ActivitySendFeedback feedback;

    SendFeedbackSubmitListener(ActivitySendFeedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager)
                feedback.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                feedback.feedbackInput.getWindowToken(), 0); // Hide keyboard onSelect Send link
        // Only an empty string counts as missing; text of only spaces is sent.
        if (feedback.feedbackInput.getText().toString().equalsIgnoreCase("")) {
            Toast msg = Toast.makeText(feedback, "Please enter Feedback to send.",
                    Toast.LENGTH_SHORT);
            msg.show();
            Handler handler = new Handler();
            // The posted runnable cancels this toast 5000 ms later on the thread that created the
            // Handler.
            handler.postDelayed(new SendFeedbackToastCancelRunnable(this, msg), 5000);
        } else {
            String fdback = LinkUtils.encodeUrlParam(feedback.feedbackInput.getText().toString());
            feedback.feedbackSettings = new SendFeedbackTask(feedback, feedback.userEmail, feedback.subject, fdback);
            feedback.feedbackSettings.execute(new String[0]);
            // The screen closes right after the task starts, without waiting for its outcome.
            feedback.finish();
        }
    }


}
