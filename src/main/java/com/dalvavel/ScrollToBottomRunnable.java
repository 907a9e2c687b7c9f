package com.dalvavel;

/**
 * Moves selectGrid's selection to the last position of activity.adapter.
 */
class ScrollToBottomRunnable implements Runnable {
    final ActivityPersonal activity;

    ScrollToBottomRunnable(ActivityPersonal activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.selectGrid.setSelection(activity.adapter.getCount() - 1);
    }
}
