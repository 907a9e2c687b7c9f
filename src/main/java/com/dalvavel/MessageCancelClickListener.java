/*
 * Closes the compose screen when its cancel button is tapped, so nothing typed is sent.
 */
package com.dalvavel;

import android.view.View;

/**
 * Closes the compose screen without sending.
 */
class MessageCancelClickListener implements View.OnClickListener {
    final MessageActivity activity;

    MessageCancelClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
