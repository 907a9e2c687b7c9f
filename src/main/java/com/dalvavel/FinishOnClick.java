/*
 * Click listener that closes its ActivityChangePass by calling finish, whichever view was clicked.
 */
package com.dalvavel;

import android.view.View;

class FinishOnClick implements View.OnClickListener {
    final ActivityChangePass activity;

    FinishOnClick(ActivityChangePass activityChangePass) {
        this.activity = activityChangePass;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
