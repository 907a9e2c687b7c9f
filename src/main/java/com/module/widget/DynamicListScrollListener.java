/*
 * Keeps a drag in step with scrolling of the dynamic list. Each onScroll compares the visible
 * window with the previous one and, while dragging, re-checks which cell the dragged item should
 * swap with. When scrolling settles, it either starts auto-scroll or runs a pending scroll.
 */
package com.module.widget;

import android.widget.AbsListView;

class DynamicListScrollListener implements AbsListView.OnScrollListener {
    private int scrollState;
    private int lastFirstVisible;
    private int lastVisibleCount;
    private int visibleCount;
    private int firstVisible;
    final DynamicListView list;

    DynamicListScrollListener(final DynamicListView list) {
        this.list = list;
        // -1 means no callback has arrived yet; onScroll then seeds the last values from the first
        // call, so that call reports no change.
        lastFirstVisible = -1;
        lastVisibleCount = -1;
    }

    private void onScrollIdle() {
        if (visibleCount > 0 && scrollState ==
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (list.isDragging && list.autoScrollEnabled) {
                list.startAutoScroll();
            } else if (list.scrollPending) {
                list.scrollAfterMove();
            }
        }
    }

    public void onFirstItemChanged() {
        if (firstVisible != lastFirstVisible) {
            if (list.isDragging && list.mobileItemId != -1) {
                list.handleCellSwitch(list.mobileItemId);
                list.updateDraggedCell();
            }
        }
    }

    public void onItemsScrolled() {
        // Tracks the index just past the last visible item; e.g. first 3 with 5 visible and first
        // 2 with 6 visible both give 8, so this branch does not fire.
        if (firstVisible + visibleCount != lastFirstVisible +
                lastVisibleCount) {
            if (list.isDragging && list.mobileItemId != -1) {
                list.handleCellSwitch(list.mobileItemId);
                list.updateDraggedCell();
            }
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                         final int totalItemCount) {
        firstVisible = firstVisibleItem;
        visibleCount = visibleItemCount;
        lastFirstVisible = lastFirstVisible == -1 ? firstVisible : lastFirstVisible;
        lastVisibleCount = lastVisibleCount == -1 ? visibleCount : lastVisibleCount;
        onFirstItemChanged();
        onItemsScrolled();
        lastFirstVisible = firstVisible;
        lastVisibleCount = visibleCount;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int state) {
        scrollState = state;
        // Copied to the list so the list can test the current scroll state itself.
        list.scrollState = state;
        onScrollIdle();
    }
}
