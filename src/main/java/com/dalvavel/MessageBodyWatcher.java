package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Rechecks Send after each edit of the message (and, through its subclasses, of the To field and
 * the subject): it is enabled only while the To field, the subject and the
 * message all hold more than spaces.
 */
class MessageBodyWatcher implements TextWatcher {
    final MessageActivity activity;

    MessageBodyWatcher(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.shareView.setEnabled(activity.toField.getText().toString().trim().length() > 0
                && activity.subjectBox.getText().toString().trim().length() > 0
                && activity.messageBox.getText().toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
