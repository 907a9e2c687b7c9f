package com.dalvavel;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps a touch on the suggestion grid (which sits inside the screen's scroll view) for the grid,
 * so that the grid scrolls instead of the page.
 */
class ChooseGridTouchListener implements View.OnTouchListener {

    final Context context;

    ChooseGridTouchListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Not consumed, so the grid still scrolls and its items still take clicks.
        return false;
    }
}
