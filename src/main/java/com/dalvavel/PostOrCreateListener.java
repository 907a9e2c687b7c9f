/*
 * Handles the wall's post button. With a join request id present it runs AcceptMemberTask;
 * otherwise it opens ActivityPostOnGroupWall for the group.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.AcceptMemberTask;

class PostOrCreateListener implements View.OnClickListener {
	
	final ActivityGroupWall wall;

	PostOrCreateListener(ActivityGroupWall groupWallActivity) {
		this.wall = groupWallActivity;
	}

	@Override
	public void onClick(View v) {						
		// A null or empty joinRequestId falls through to the composer branch.
		if (wall.joinRequestId != null && wall.joinRequestId.length() > 0){				
			new AcceptMemberTask(wall, 
					wall.userId, 
					wall.groupName, 
					wall.groupId, 
					wall.groupImageUrl, 
					wall.groupOwnerId, 
					wall.joinRequestId, 
					wall.groupDescription, 
					wall.groupType, 
					wall.memberCount, 
					wall.postCount, 
					wall.createdDate, 
					false).executeTask(new String[0]);						
		} else {				
			Intent intent  = new Intent(wall, ActivityPostOnGroupWall.class);
			intent.putExtra("groupid", wall.groupId);
			// Started for result with request code 1, so the wall can act on the outcome when the
			// composer closes.
			wall.startActivityForResult(intent, 1);									
		}	
	}
}
