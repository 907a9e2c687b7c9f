/*
 * Selects the last item of selectGrid at the adapter's count minus one. It is posted so it runs
 * after the new adapter is attached.
 */
package com.dalvavel;

class ScrollToLastRunnable implements Runnable {
	ScrollToLastRunnable(SportItemClickListener listener) {
		this.listener = listener;
	}

	final SportItemClickListener listener;

	@Override
	public void run() {
		listener.activity.selectGrid.setSelection(listener.activity.adapter
				.getCount() - 1);
	}
}
