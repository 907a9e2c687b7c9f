/*
 * Selects the last item of owner.selectGrid at adapter count minus one. An adapter count of 0
 * gives an index of -1.
 */
package com.dalvavel;

class ScrollToBottomRunnable2 implements Runnable {

    final ActivityPersonalInfo owner;

    ScrollToBottomRunnable2(ActivityPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.selectGrid.setSelection(owner.adapter.getCount() - 1);
    }
}
