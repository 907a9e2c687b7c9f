/*
 * Toggles the like state of one entry in the activity's parallel likedFlags and likeCounts lists
 * and swaps the like button icon. It then starts a ButtonToggleTask with "Like" or "Unlike" for
 * the current post and currentMasterId.
 */
package com.dalvavel;

import android.view.View;

	class LikeClickListener implements View.OnClickListener {

		final ActivityHome activity;

		LikeClickListener(ActivityHome activity, int index) {
			this.activity = activity;
			this.index = index;
		}

		public void onClick(View v) {
			// The negation unboxes this Boolean, so a null entry throws.
			Boolean doIFollow = activity.likedFlags.get(index);
			int count;
			if (!doIFollow) {
				activity.likedFlags.set(index, true);
				String countString = activity.likeCounts.get(index);
				// Counts are kept as strings, and an empty string counts as zero. Liking turns ""
				// into "1" and "4" into "5".
				if (countString.length() > 0) {
					count = Integer.valueOf(countString).intValue() + 1;
					activity.likeCounts.set(index, count+"");
				} else {
					activity.likeCounts.set(index, "1");
				}
				activity.likeButton.setImageResource(R.drawable.like1);
				new module.wall.ButtonToggleTask(
					activity, activity.currentUserId, activity.currentPostId, activity.masterId, "Like", activity.currentMasterId, activity.likeButton
				).execute(
					new String[0]
				);
			} else{
				activity.likedFlags.set(index, false);
				activity.likeButton.setImageResource(R.drawable.like);
				String countString = activity.likeCounts.get(index);
				// Unliking never goes below zero: "3" becomes "2", while "0" or an empty count is
				// stored as "0".
				if (countString.length() > 0 && Integer.valueOf(countString).intValue() > 0) {
					count = Integer.valueOf(countString).intValue() - 1;
					activity.likeCounts.set(index, count+"");
				} else {
					activity.likeCounts.set(index, "0");
				}
				new module.wall.ButtonToggleTask(
					activity, activity.currentUserId, activity.currentPostId, activity.masterId, "Unlike", activity.currentMasterId, activity.likeButton
				).execute(
					new String[0]
				);
			}
		}

		private final int index;
	}
