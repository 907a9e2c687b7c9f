package com.dalvavel;

import android.view.View;

/**
 * A tap on the To field puts the cursor after the last recipient, where new names are typed.
 */
class MessageToClickListener implements View.OnClickListener {
    final MessageActivity activity;

    MessageToClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toField.setSelection(activity.toField.getText().length());
    }
}
