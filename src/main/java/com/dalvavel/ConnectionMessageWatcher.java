/*
 * Keeps the connection message at 140 characters or fewer, and enables shareText only while the
 * message has non-blank content.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class ConnectionMessageWatcher implements TextWatcher {
    final ActivityConnectionRequest activity;

    ConnectionMessageWatcher(ActivityConnectionRequest activityConnectionRequest) {
        this.activity = activityConnectionRequest;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Longer input is cut to its first 140 characters and the cursor is moved to the end. That
        // setText fires this watcher again with exactly 140 characters, which does not pass the
        // check, so the truncation does not repeat.
        if (charSequence.length() > 140) {
            this.activity.messageField.setText(charSequence.toString().substring(0, 140));
            this.activity.messageField.setSelection(this.activity.messageField.getText().length());
            Toast makeText = Toast.makeText(this.activity, "The connection message must be less than or equal to 140 characters.", 0);
            makeText.setGravity(17, 0, 0);
            makeText.show();
        }
        // Whitespace-only text counts as empty, so "   " disables shareText and sets it to
        // light_black.
        if (charSequence.toString().trim().length() > 0) {
            this.activity.shareText.setEnabled(true);
            this.activity.shareText.setTextColor(this.activity.getResources().getColor(R.color.blue));
        } else {
            this.activity.shareText.setEnabled(false);
            this.activity.shareText.setTextColor(this.activity.getResources().getColor(R.color.light_black));
        }
    }
}
