/*
 * Leaves the group wall by finishing its activity when clicked.
 */
package com.dalvavel;

import android.view.View;

class CloseWallClickListener implements View.OnClickListener {
	
	final ActivityGroupWall wall;

	CloseWallClickListener(ActivityGroupWall groupWallActivity) {
		this.wall = groupWallActivity;
	}

	@Override
	public void onClick(View v) {
		wall.finish();
	}
}
