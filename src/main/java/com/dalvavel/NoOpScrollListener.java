/*
 * Scroll listener whose two callbacks do nothing; installing it on a list adds no scroll
 * behaviour.
 */
package com.dalvavel;

import android.widget.AbsListView;

class NoOpScrollListener implements AbsListView.OnScrollListener {
	final ActivityAllCommentsGroup owner;

	NoOpScrollListener(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// do nothing
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
	      int visibleItemCount, int totalItemCount) {
		// do nothing
	}
}
