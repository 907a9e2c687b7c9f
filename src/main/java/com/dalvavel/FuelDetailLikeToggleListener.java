/*
 * Flips the like state of the shown item: the liked flag, the count kept as a string in
 * nextCursor, the likes label and both thumb icons. It then reports Like or Unlike through a
 * ServerRequestTask. The logic matches FuelDetailLikeListener exactly.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.news.ServerRequestTask;

/**
 * Handler for like toggle button click
 * 
 */
class FuelDetailLikeToggleListener implements View.OnClickListener {

	private final ActivityFuelDetail activity;

	FuelDetailLikeToggleListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (!activity.liked) {
			activity.liked = true;

			// Example: a stored count of "9" becomes "10" and the label reads "10 Likes". An
			// absent count becomes "1", and non-numeric text throws NumberFormatException from
			// Integer.valueOf.
			if (activity.newsItem.nextCursor != null && activity.newsItem.nextCursor.length() > 0) {
				activity.likeCount.setText(LinkUtils
						.fromHtmlSafe(LinkUtils.decodeSpecialChars((Integer.valueOf(activity.newsItem.nextCursor) + 1) + " Likes")));
				activity.newsItem.nextCursor = String.valueOf(Integer
						.valueOf(activity.newsItem.nextCursor) + 1);
			} else {
				activity.likeCount.setText("1 Likes");
				activity.newsItem.nextCursor = "1";
			}

			activity.glassIcon.setImageResource(R.drawable.thumb_large_hover);
			activity.likeIcon.setImageResource(R.drawable.thumb_large_hover);

			new ServerRequestTask(activity, activity.itemId, activity.itemType,
					activity.newsId, "Like").executeTask(new String[] {});
		} else {
			activity.liked = false;

			// Decrementing "0" would show "-1 Likes"; only a null or empty count is reset to "0".
			if (activity.newsItem.nextCursor != null && activity.newsItem.nextCursor.length() > 0) {
				activity.likeCount.setText(LinkUtils
						.fromHtmlSafe(LinkUtils.decodeSpecialChars((Integer.valueOf(activity.newsItem.nextCursor) - 1) + " Likes")));
				activity.newsItem.nextCursor = String.valueOf(Integer
						.valueOf(activity.newsItem.nextCursor) - 1);
			} else {
				activity.likeCount.setText("0 Likes");
				activity.newsItem.nextCursor = "0";
			}

			activity.glassIcon.setImageResource(R.drawable.thumb_large);
			activity.likeIcon.setImageResource(R.drawable.thumb_large);

			new ServerRequestTask(activity, activity.itemId, activity.itemType,
					activity.newsId, "Unlike").executeTask(new String[] {});
		}

	}
}
