/*
 * Closes the wall's expanded view. It sets selectedPosition to -1, hides the expanded container,
 * shows the footer and stops playback if a videoView exists.
 */
package com.dalvavel;

import android.view.View;

class StopVideoClickListener implements View.OnClickListener {
	
	final ActivityGroupWall wall;

	StopVideoClickListener(ActivityGroupWall groupWallActivity) {
		this.wall = groupWallActivity;
	}

	@Override
	public void onClick(View v) {
		wall.selectedPosition = -1;
		
		wall.expandedContainer.setVisibility(View.GONE);
		wall.footerContainer.setVisibility(View.VISIBLE);

		if (wall.videoView != null) {
			wall.videoView.stopPlayback();
		}
	}
}
