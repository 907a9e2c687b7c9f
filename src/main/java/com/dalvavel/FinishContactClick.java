/*
 * Click listener that closes its ActivityContact by calling finish, whichever view was clicked.
 */
package com.dalvavel;

import android.view.View;

class FinishContactClick implements View.OnClickListener {
    final ActivityContact activity;

    FinishContactClick(ActivityContact activityContact) {
        this.activity = activityContact;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
