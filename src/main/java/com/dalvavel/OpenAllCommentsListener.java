/*
 * Opens the comments screen for the current group post. The group's id, name and image and the
 * post's id, message, level and points go as extras.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;

class OpenAllCommentsListener implements View.OnClickListener {
	
	final ActivityGroupWall wall;

	OpenAllCommentsListener(ActivityGroupWall groupWallActivity) {
		this.wall = groupWallActivity;
	}

	@Override
	public void onClick(View v) {
		Intent allComments = new Intent(wall,
				ActivityAllCommentsGroup.class);
		allComments.putExtra("groupid", wall.groupId);
		allComments.putExtra("groupname", wall.groupName);
		allComments.putExtra("groupimage", wall.groupImageUrl);
		allComments.putExtra("postid", wall.postId);
		allComments.putExtra("message", wall.message);
		allComments.putExtra("level", wall.level);
		allComments.putExtra("points", wall.points);		
		// selectedPosition is kept in the static LinkUtils.retryCount, where it outlives this
		// click.
		LinkUtils.retryCount = wall.selectedPosition;
		wall.startActivity(allComments);
		// The expanded view is closed and the footer restored after launching, so the wall is back
		// in its list state when the user returns.
		wall.expandedContainer.setVisibility(View.GONE);
		wall.footerContainer.setVisibility(View.VISIBLE);
	}
}
