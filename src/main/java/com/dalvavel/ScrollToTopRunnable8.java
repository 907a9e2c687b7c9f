/*
 * Smoothly scrolls the profile's scrollView back to its top-left (0, 0);
 * ScrollToTopTabClickListener posts it.
 */
package com.dalvavel;

class ScrollToTopRunnable8 implements Runnable {
	final ScrollToTopTabClickListener listener;

	ScrollToTopRunnable8(ScrollToTopTabClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.profile.scrollView.smoothScrollTo(0, 0);
	}
}
