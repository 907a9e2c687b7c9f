/*
 * Turns gestures on the horizontal list into list behaviour. Down and fling go back to the list,
 * drags shift its currentX and request layout, and taps or long presses are hit-tested against
 * each child on screen and reported to the item listeners.
 */
package com.module.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Compares the event's raw screen coordinates with the child's bounds from
     * getLocationOnScreen, so both are in screen pixels whatever the list's scroll.
     */
    private boolean isViewTouched(MotionEvent e, View child) {
        Rect localRect = new Rect();
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        int leftChild = location[0];
        int rightChild = leftChild + child.getWidth();
        int topChild = location[1];
        int bottomChild = topChild + child.getHeight();
        localRect.set(leftChild, topChild, rightChild, bottomChild);
        boolean b = localRect.contains((int) e.getRawX(), (int) e.getRawY());
        return b;
    }

    final HorizontalListView list;

    GestureListener(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return list.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return list.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        int childCount = list.getChildCount();
        int i;
        for (i = 0; i < childCount; ++i) {
            View child = list.getChildAt(i);
            if (isViewTouched(e, child)) {
                // Child i sits at adapter position leftViewIndex + 1 + i; e.g. leftViewIndex 4 and
                // i 2 give position 7, which is used for both the position and the item id.
                if (list.onItemLongClickListener != null)
                    list.onItemLongClickListener.onItemLongClick(list, child, list.leftViewIndex
                            + 1 + i, list.adapter.getItemId(i + (list.leftViewIndex + 1)));
                break;
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // Locked on the same list monitor that DataSetChangeObserver holds for dataChanged; the
        // new offset takes effect in the following layout pass.
        synchronized (list) {
            list.currentX += (int) distanceX;
        }
        list.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        for (int i = 0; i < list.getChildCount(); ++i) {
            View child = list.getChildAt(i);
            if (isViewTouched(e, child)) {
                if (list.onItemClickListener != null)
                    list.onItemClickListener.onItemClick(list, child, list.leftViewIndex + 1
                            + i, list.adapter.getItemId(list.leftViewIndex + 1 + i));
                // The click listener and the selected listener both get the same hit. The loop
                // stops at the first child hit, and the tap is consumed even when no child is hit.
                if (list.onItemSelectedListener != null)
                    list.onItemSelectedListener.onItemSelected(list, child, list.leftViewIndex + 1
                            + i, list.adapter.getItemId(list.leftViewIndex + 1 + i));
                break;
            }
        }

        return true;
    }

}
