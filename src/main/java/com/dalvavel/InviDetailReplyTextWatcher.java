package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Send in the reply header is enabled only while the reply holds text.
 */
class InviDetailReplyTextWatcher implements TextWatcher {
    final ActivityInviDetail activity;

    InviDetailReplyTextWatcher(ActivityInviDetail activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.shareText.setEnabled(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
