/*
 * Smoothly scrolls the profile's scrollView to aboutHeaderLayout's top. TabSelectClickListener
 * posts it, so it runs later on the UI thread rather than inside the click.
 */
package com.dalvavel;

class ScrollToSectionRunnable3 implements Runnable {
	final TabSelectClickListener listener;

	ScrollToSectionRunnable3(TabSelectClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.scrollView.smoothScrollTo(0,
				Integer.valueOf(Math.round(listener.activity.aboutHeaderLayout.getTop())));
	}
}
