/*
 * Drives two behaviours of the wall's post list. While scrolling, it compares the first visible
 * row with the last one seen, sliding the footer out when moving down and back in when moving up.
 * On a scroll state change it starts LoadPostsTask for the next page, if canLoadMore is 1,
 * LinkUtils.loadedPages is 0 and the list end is near.
 */
package com.dalvavel;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import module.common.config.LinkUtils;

class GroupWallScrollListener implements AbsListView.OnScrollListener {
	
	final ActivityGroupWall wall;

	GroupWallScrollListener(ActivityGroupWall groupWallActivity) {
		this.wall = groupWallActivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// The first visible index grew, so the list moved toward its end; the footer animates out
		// only if it is still showing.
		if (wall.lastFirstVisibleItem < firstVisibleItem) {
			if (wall.footerContainer.getVisibility() == View.VISIBLE) {
				Animation slideoutAnim = AnimationUtils.loadAnimation(wall,
						R.anim.footer_top);
				wall.footerContainer.startAnimation(slideoutAnim);
				wall.footerContainer.setVisibility(View.GONE);
			}
		}

		// The index shrank, so the list moved back toward its start; the footer comes back only if
		// it was hidden.
		if (wall.lastFirstVisibleItem > firstVisibleItem) {
			if (wall.footerContainer.getVisibility() == View.GONE) {
				Animation slideoutAnim = AnimationUtils.loadAnimation(wall,
						R.anim.footer_bottom);
				wall.footerContainer.startAnimation(slideoutAnim);
				wall.footerContainer.setVisibility(View.VISIBLE);
			}
		}

		// Saved on every callback, even when nothing changed, so the next comparison uses the
		// latest position.
		wall.lastFirstVisibleItem = firstVisibleItem;

	}

	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		int inAdapter = wall.listView.getCount();

		// Load the next page once the list is scrolled near its end
		if (wall.canLoadMore == 1
				&& LinkUtils.loadedPages == 0) {
			// getCount includes any header and footer rows. With 30 rows, a last visible position
			// of 22 or more starts the load.
			if (wall.listView.getLastVisiblePosition() >= inAdapter - 8) {

				// The offset advances by 10 rows per page, for example from 20 to 30, and is
				// copied into LinkUtils.unreadCount.
				wall.pageOffset += 10;
				LinkUtils.unreadCount = wall.pageOffset;

				wall.postLoader = wall.new LoadPostsTask(
						wall, 
						wall.groupId, 
						wall.pageOffset, 
						wall.groupImageUrl, 
						wall.joinButton);
				wall.postLoader.executeTask(new String[0]);
			}
		}
	}
}
