package com.dalvavel;

/**
 * Selects the last item of activity.adapter in selectGrid, reached through the listener that
 * posted it.
 */
class ScrollToBottomAfterAddRunnable implements Runnable {
    final AddUserItemClickListener parent;

    ScrollToBottomAfterAddRunnable(AddUserItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.selectGrid.setSelection(parent.activity.adapter.getCount() - 1);
    }
}
