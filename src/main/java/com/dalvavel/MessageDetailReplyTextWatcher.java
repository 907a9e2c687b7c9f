package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Send in the reply header is enabled only while the reply holds text.
 */
class MessageDetailReplyTextWatcher implements TextWatcher {
    final ActivityMessageDetail activity;

    MessageDetailReplyTextWatcher(ActivityMessageDetail activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.shareButton.setEnabled(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
