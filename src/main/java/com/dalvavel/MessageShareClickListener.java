package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

/**
 * Sends the typed message, URL-encoded, as the custom message of the request. sending keeps a
 * second tap from sending it again until the screen is destroyed.
 */
class MessageShareClickListener implements View.OnClickListener {
    final MessageActivity activity;

    MessageShareClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.sending) {
            activity.sending = true;
            activity.sessionKey = LinkUtils.encodeUrlParam(activity.messageBox.getText().toString());
            activity.new SendMessageTask(activity).execute();
        }
    }
}
