/*
 * Moves the wall's list to its first row with setSelection, which jumps without smooth scrolling.
 */
package com.dalvavel;

class ScrollToTopRunnable5 implements Runnable {
	final ScrollToTopClickListener parent;

	ScrollToTopRunnable5(ScrollToTopClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.wall.listView.setSelection(0);
	}
}
