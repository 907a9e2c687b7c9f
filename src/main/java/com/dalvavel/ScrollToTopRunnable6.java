/*
 * Scrolls the wall list to position 0, offset by the header view's measured height, and reaches
 * the activity through the click listener.
 */
package com.dalvavel;

	class ScrollToTopRunnable6 implements Runnable {
		final NotificationTabClickListener activity;

		ScrollToTopRunnable6(NotificationTabClickListener activity) {
			this.activity = activity;
		}

		public void run() {
			activity.activity.wallList.setSelectionFromTop(0, activity.activity.headerView.getMeasuredHeight());
		}
	}
