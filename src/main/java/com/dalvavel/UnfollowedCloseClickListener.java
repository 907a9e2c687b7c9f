/*
 * Finishes the ActivityUnfollowed it was built with on any click, returning to the screen beneath
 * it in the back stack.
 */
package com.dalvavel;

import android.view.View;

/**
 * {@link View.OnClickListener} that closes the ActivityUnfollowed view.
 */
class UnfollowedCloseClickListener implements View.OnClickListener {

    final ActivityUnfollowed activity;

    UnfollowedCloseClickListener( ActivityUnfollowed activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
