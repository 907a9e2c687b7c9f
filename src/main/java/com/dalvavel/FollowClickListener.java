/*
 * Binds a follow action to one influencer row, capturing that row's item and position when the
 * listener is created.
 */
package com.dalvavel;

import android.view.View;
import module.influencer.FollowerItem;

/**
 * Follows the row's user. Every click starts a separate FollowTask.
 */
class FollowClickListener implements View.OnClickListener {
		final ActivityContact.InfluencerAdapter parent;
		private final FollowerItem item;
		private final int position;

		FollowClickListener(ActivityContact.InfluencerAdapter parent, FollowerItem item, int position) {
			this.parent = parent;
			this.item = item;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The task gets the adapter's context, loader, own userId and pageToken, plus the row
			// user's id, the captured position and the action string "follow".
			parent.new FollowTask(parent.context, parent.loader, parent.userId, parent.pageToken, item.userId, position, "follow").execute();
		}
		
	}
