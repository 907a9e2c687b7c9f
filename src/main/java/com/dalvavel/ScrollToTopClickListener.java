/*
 * Scrolls the wall's post list back to its first row; ScrollToTopRunnable5 does the jump after the
 * current event is handled.
 */
package com.dalvavel;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
	
	final ActivityGroupWall wall;

	ScrollToTopClickListener(ActivityGroupWall groupWallActivity) {
		this.wall = groupWallActivity;
	}

	@Override
	public void onClick(View v) {
		wall.listView.postDelayed(new ScrollToTopRunnable5(this), 0L);
	}
}
