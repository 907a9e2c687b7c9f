/*
 * Closes the post-on-wall screen when clicked by finishing ActivityPostOnWall.
 */
package com.dalvavel;

import android.view.View;

class PostCloseListener implements View.OnClickListener {
    final ActivityPostOnWall wall;

    PostCloseListener(ActivityPostOnWall activity) {
        wall = activity;
    }

	@Override
	public void onClick(View v) {
		wall.finish();
	}

}
