/*
 * Hides chooseGrid on any touch of the attached view. Returning false leaves the event unconsumed,
 * so the view's normal touch handling still runs.
 */
package com.dalvavel;

import android.view.MotionEvent;
import android.view.View;

class HidePanelTouchListener implements View.OnTouchListener {
    final ActivityInternationalPersonalInfo owner;

    HidePanelTouchListener(ActivityInternationalPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.chooseGrid.setVisibility(View.GONE);
        return false;
    }
}
