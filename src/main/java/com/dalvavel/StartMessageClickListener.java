/*
 * Opens MessageActivity with a bare intent that carries no user id, type or name extras, and
 * leaves the message screen open beneath it.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class StartMessageClickListener implements View.OnClickListener {

    final ActivityMessage activity;

    StartMessageClickListener(ActivityMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MessageActivity.class);
        activity.startActivity(intent);
    }
}
