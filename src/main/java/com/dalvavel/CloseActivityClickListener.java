/*
 * Finishes ActivityAthletePursuits on click, with no result set and no other state changed.
 */
package com.dalvavel;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final ActivityAthletePursuits activity;

    CloseActivityClickListener(final ActivityAthletePursuits activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View arg0) {
        activity.finish();
    }
}
