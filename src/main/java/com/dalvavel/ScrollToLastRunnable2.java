/*
 * When run, scrolls the professional screen's selected grid to its last adapter position, the
 * count minus one.
 */
package com.dalvavel;

class ScrollToLastRunnable2 implements Runnable {
    final ActivityProfessional activity;

    ScrollToLastRunnable2(ActivityProfessional activityProfessional) {
        activity = activityProfessional;
    }

	@Override
	public void run() {
		activity.selectGrid.setSelection(activity.adapter.getCount() - 1);
		
	}
}
