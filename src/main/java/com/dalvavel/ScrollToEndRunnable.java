/*
 * Selects the last item of selectGrid using selectAdapter's current count. With 5 items it selects
 * index 4.
 */
package com.dalvavel;

class ScrollToEndRunnable implements Runnable {
    
    final ActivityFitnessApps activity;

    ScrollToEndRunnable(ActivityFitnessApps activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        /* jump to the last one */
        activity.selectGrid.setSelection(activity.selectAdapter.getCount() - 1);
    }
}
