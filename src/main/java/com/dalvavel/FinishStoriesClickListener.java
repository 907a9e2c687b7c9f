/*
 * Finishes ActivityAllStories on click, without setting a result or touching any other state.
 */
package com.dalvavel;

import android.view.View;

class FinishStoriesClickListener implements View.OnClickListener {
    final ActivityAllStories activity;

    FinishStoriesClickListener(final ActivityAllStories activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
