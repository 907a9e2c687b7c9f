/*
 * Closes the feedback screen by finishing its activity, without sending anything.
 */
package com.dalvavel;

import android.view.View;

class SendFeedbackCloseListener implements View.OnClickListener {
    final ActivitySendFeedback feedback;

    SendFeedbackCloseListener(ActivitySendFeedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onClick(View view) {
        feedback.finish();
    }
}
