/*
 * Returns from the group wall to the home screen on click.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class GoHomeClickListener implements View.OnClickListener {
	
	final ActivityGroupWall wall;

	GoHomeClickListener(ActivityGroupWall groupWallActivity) {
		this.wall = groupWallActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(wall, ActivityHome.class);
		// Clearing the task and starting a new one leaves ActivityHome alone in a fresh task, so
		// Back does not return to the wall; finish then closes this wall instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		wall.startActivity(intent);
		wall.finish();
	}
}
