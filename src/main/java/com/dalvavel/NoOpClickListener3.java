/*
 * Accepts clicks on the group wall and does nothing with them, since onClick has an empty body.
 */
package com.dalvavel;

import android.view.View;

class NoOpClickListener3 implements View.OnClickListener {
	
	final ActivityGroupWall wall;

	NoOpClickListener3(ActivityGroupWall groupWallActivity) {
		this.wall = groupWallActivity;
	}

	@Override
	public void onClick(View v) {

	}
}
