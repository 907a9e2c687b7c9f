package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * Opens the contact picker; onActivityResult adds the picked contacts under request code 0.
 */
class MessageContactClickListener implements View.OnClickListener {
    final MessageActivity activity;

    MessageContactClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, ActivitySelectContact.class), 0);
    }
}
