/*
 * Guards the drop animation of a dragged row. The list is disabled while the animation runs; at
 * its end the drag state is cleared and the hidden row is shown again.
 */
package com.module.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class DragAnimatorListener extends AnimatorListenerAdapter {
    final DynamicListView list;
    private final View animatedView;

    DragAnimatorListener(final DynamicListView list, final View animatedView) {
        this.list = list;
        this.animatedView = animatedView;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // -1 marks no item; the scroll listener checks mobileItemId against it before it switches
        // cells.
        list.aboveItemId = -1;
        list.mobileItemId = -1;
        list.belowItemId = -1;
        animatedView.setVisibility(View.VISIBLE);
        list.mobileCell = null;
        list.setEnabled(true);
        list.invalidate();
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        list.setEnabled(false);
    }
}
