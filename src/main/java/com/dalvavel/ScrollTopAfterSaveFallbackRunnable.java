/*
 * Smoothly scrolls the activity's scroll view to the top. It is posted by the save handler's
 * international path.
 */
package com.dalvavel;

class ScrollTopAfterSaveFallbackRunnable implements Runnable {
	ScrollTopAfterSaveFallbackRunnable(SaveClickListener listener) {
		this.listener = listener; 
	}

	final SaveClickListener listener;
	
	@Override
	public void run() {
		listener.activity.scrollView.smoothScrollTo(0, 0);
	}
}
