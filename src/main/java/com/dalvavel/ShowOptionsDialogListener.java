/*
 * Shows the SelectionDialog with the current post's id and image url, but only when the wall has a
 * non-empty postId; otherwise the click does nothing.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.SelectionDialog;

class ShowOptionsDialogListener implements View.OnClickListener {
	
	final ActivityGroupWall wall;

	ShowOptionsDialogListener(ActivityGroupWall groupWallActivity) {
		this.wall = groupWallActivity;
	}

	@Override
	public void onClick(View v) {
		if (wall.postId != null && wall.postId.length() > 0){
			new SelectionDialog(wall, wall.postId, wall.postImageUrl).show();	
		}									
	}
}
