/*
 * Opens MessageActivity on top of this screen when clicked; this screen stays in the back stack.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class MessageOpenClickListener implements View.OnClickListener {
    final ActivityMessage activity;

    MessageOpenClickListener(ActivityMessage a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MessageActivity.class);
        activity.startActivity(intent);
    }
}
