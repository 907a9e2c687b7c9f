/*
 * Click listener that closes its ActivityConnectionRequest by calling finish, whichever view was
 * clicked.
 */
package com.dalvavel;

import android.view.View;

class FinishRequestClick implements View.OnClickListener {
    final ActivityConnectionRequest activity;

    FinishRequestClick(ActivityConnectionRequest activityConnectionRequest) {
        this.activity = activityConnectionRequest;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
