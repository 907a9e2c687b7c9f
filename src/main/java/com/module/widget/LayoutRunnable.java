/*
 * A Runnable that, when run, asks the horizontal list for a new layout pass.
 */
package com.module.widget;

class LayoutRunnable implements Runnable {
    final HorizontalListView list;

    LayoutRunnable(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public void run() {
        list.requestLayout();
    }
}
