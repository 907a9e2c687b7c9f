/*
 * Animates a list item into its new place after a layout change: just before the next frame it
 * offsets the item back to where it was, then slides it to its laid-out position.
 */
package com.module.widget;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawAnimationListener implements ViewTreeObserver.OnPreDrawListener {
    private final ViewTreeObserver observer;
    private final long itemId;
    private final int deltaOffset;
    private final int startTop;
    final DynamicListView list;

    PreDrawAnimationListener(final DynamicListView list, final ViewTreeObserver observer, final long itemId, final int deltaOffset,
                             final int startTop) {
        this.list = list;
        this.observer = observer;
        this.itemId = itemId;
        this.deltaOffset = deltaOffset;
        this.startTop = startTop;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the work runs for one frame only.
        observer.removeOnPreDrawListener(this);
        final View child = list.getViewForId(itemId);
        list.totalOffset += deltaOffset;
        final int newTop = child.getTop();
        // E.g. old top 200 and new top 260 give -60, then the animator brings translationY back to
        // 0 over 150 ms.
        child.setTranslationY(startTop - newTop);
        final ObjectAnimator itemAnimator = ObjectAnimator.ofFloat(child,
                "translationY", 0);
        itemAnimator.setDuration(150L).start();
        return true;
    }
}
