/*
 * Bridges adapter notifications to the horizontal list: a change raises its dataChanged flag, an
 * invalidation resets the list, and both then request a redraw and a new layout.
 */
package com.module.widget;

import android.database.DataSetObserver;

class DataSetChangeObserver extends DataSetObserver {

    final HorizontalListView list;

    DataSetChangeObserver(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public void onChanged() {
        synchronized (list) {
            list.dataChanged = true;
        }
        list.invalidate();
        list.requestLayout();
    }

    @Override
    public void onInvalidated() {
        list.reset();
        list.invalidate();
        list.requestLayout();
    }
}
