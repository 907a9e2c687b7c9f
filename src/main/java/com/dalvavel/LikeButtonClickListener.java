/*
 * Toggles the like state of one post on the wall. The position selects the entries in likedFlags
 * and likeCounts. The count string is changed locally and the button image swapped, then an
 * ActionTask sends Like or Unlike with the wall's userId, postId and accountKey.
 */
package com.dalvavel;

import android.view.View;

import module.wall2.ActionTask;

	class LikeButtonClickListener implements View.OnClickListener {
		final ActivityGroupWall wall;
		private final int position;

		LikeButtonClickListener(ActivityGroupWall groupWallActivity, int position) {
			this.wall = groupWallActivity;
			this.position = position;
		}

		@Override
		public void onClick(View v) {

			if (!wall.likedFlags.get(position)) {
				wall.likedFlags.set(position, true);
				int likeCount;
				// An empty count string counts as zero, so a first like stores "1"; otherwise "5"
				// becomes "6".
				if (wall.likeCounts.get(position).length() > 0) {
					likeCount = Integer
							.valueOf(wall.likeCounts
									.get(position));
					likeCount++;
					wall.likeCounts.set(position,
							String.valueOf(likeCount));
				} else {
					wall.likeCounts.set(position,
							String.valueOf("1"));
				}

				wall.likeButton.setImageResource(R.drawable.like1);
				new ActionTask(wall, 
						wall.userId,
						wall.postId,
						wall.accountKey, 
						"Like", 
						wall.likeButton)
						.executeTask(new String[0]);
			} else {

				wall.likedFlags.set(position, false);
				wall.likeButton.setImageResource(R.drawable.like);

				int likeCount = 0;

				// The count is never taken below zero: "3" becomes "2", while "0" or an empty
				// string both store "0".
				if (wall.likeCounts.get(position).length() > 0
						&& Integer
						.valueOf(wall.likeCounts
								.get(position)) > 0) {
					likeCount = Integer
							.valueOf(wall.likeCounts
									.get(position));
					likeCount--;
					wall.likeCounts.set(position,
							String.valueOf(likeCount));
				} else {
					wall.likeCounts.set(position,
							String.valueOf("0"));
				}

				new ActionTask(wall, 
						wall.userId,
						wall.postId,
						wall.accountKey, 
						"Unlike", 
						wall.likeButton)
						.executeTask(new String[0]);
					
			}
			// Runs after either branch so the list redraws with the new flag and count.
			wall.adapter.notifyDataSetChanged();
		}
	}
