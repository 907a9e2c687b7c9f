package com.dalvavel;

class ScrollToSectionRunnable2 implements Runnable {
	final ScrollToSectionTabClickListener listener;

	ScrollToSectionRunnable2(ScrollToSectionTabClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// getTop() is relative to photoVideoLayout's parent; only the vertical position changes, and x
		// stays 0.
		listener.profile.scrollView.smoothScrollTo(
				0,
				Integer.valueOf(Math
						.round(listener.profile.photoVideoLayout
								.getTop())));
	}
}
