/*
 * Redraws the dynamic list on every animation frame, so whatever it draws from the animated value
 * stays current.
 */
package com.module.widget;

import android.animation.ValueAnimator;

class InvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DynamicListView list;

    InvalidateUpdateListener(DynamicListView list) {
        this.list = list;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        list.invalidate();
    }
}
