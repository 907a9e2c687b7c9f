/*
 * Applies the same like toggle as LikeClickListener over likedFlags and likeCounts. The difference
 * is that the ButtonToggleTask receives this post's mId instead of the activity's currentMasterId.
 */
package com.dalvavel;

import android.view.View;

class PostLikeClickListener implements View.OnClickListener {
	final ActivityHome activity;

	PostLikeClickListener(ActivityHome activity, int index, module.wall2.FeedItem post) {
		this.activity = activity;
		this.index = index;
		this.post = post;
	}

	public void onClick(View v)
	{
			// likedFlags and likeCounts are parallel lists, and both must hold an entry at index.
			Boolean doIFollow = activity.likedFlags.get(index);
			int count;
			if (!doIFollow)
			{
				activity.likedFlags.set(index, true);
				String countString = activity.likeCounts.get(index);
				// An empty count string counts as zero: liking "" gives "1", and "9" gives "10".
				if (countString.length() > 0)
				{
					count = Integer.valueOf(countString).intValue() + 1;
					activity.likeCounts.set(index, count+"");
				}
				else
				{
					activity.likeCounts.set(index, "1");
				}
				activity.likeButton.setImageResource(R.drawable.like1);
				new module.wall.ButtonToggleTask(activity, activity.currentUserId, activity.currentPostId, activity.masterId, "Like", this.post.mId, activity.likeButton).execute(new String[0]);
			}
			else
			{
				activity.likedFlags.set(index, false);
				activity.likeButton.setImageResource(R.drawable.like);
				String countString = activity.likeCounts.get(index);
				// Unliking clamps at zero: "1" becomes "0", and "0" or "" is stored as "0".
				if (countString.length() > 0 && Integer.valueOf(countString).intValue() > 0)
				{
					count = Integer.valueOf(countString).intValue() - 1;
					activity.likeCounts.set(index, count+"");
				}
				else
				{
					activity.likeCounts.set(index, "0");
				}
				new module.wall.ButtonToggleTask(activity, activity.currentUserId, activity.currentPostId, activity.masterId, "Unlike", this.post.mId, activity.likeButton).execute(new String[0]);
			}
		}

	private final int index;
	private final module.wall2.FeedItem post;
	}
