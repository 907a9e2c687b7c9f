/*
 * Touch listener that tracks a small gesture state and opens the post's masterWallUrl through
 * LinkUtils.handleLink when the finger lifts. It consumes every event by returning true.
 */
package com.dalvavel;

import android.view.MotionEvent;
import android.view.View;

import com.dalvavel.ActivityHome.WallAdapter;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

	class LinkTouchListener implements View.OnTouchListener {

		final WallAdapter owner;

		LinkTouchListener(WallAdapter adapter, FeedItem post) {
			owner = adapter;
			this.post = post;
			state = 0;
		}

		public boolean onTouch(View v, MotionEvent event)
		{
			switch (event.getAction()) {
				// Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. A second down
				// without an up in between moves to state 3.
				case 0:
					if (state == 0) {
						state = 1;
						break;
					}
					state = 3;
					break;
				case 1:
					state = 0;
					// The link opens on every up, whatever the earlier state, and the state resets
					// to 0.
					String link = post.masterWallUrl;
					LinkUtils.handleLink(owner.activity, link, owner.activity.currentUserId, owner.progressBar, null, null, null);
					break;
				case 2:
					if ((state == 1) || (state == 2)) {
						state = 2;
					} else {
						state = 3;
					}
					break;
				default:
					state = 3;
			}

			return true;
		}

		// Gesture state: 0 idle, 1 pressed, 2 moving after press, 3 other
		private int state;
		private final FeedItem post;
	}
