/*
 * Opens ActivityAllNewsComments for the current item with the title, likes, comment, image, postid
 * and isLikeByMe extras, started for a result with request code 1.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class FuelDetailCommentsNoKeyboardListener implements View.OnClickListener {

	private final ActivityFuelDetail.LoadDetailTask holder;

	FuelDetailCommentsNoKeyboardListener(ActivityFuelDetail.LoadDetailTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Reads everything through the LoadDetailTask's activity, and leaves out the keyboard
		// extra that FuelDetailCommentsListener adds.
		Intent intent = new Intent(holder.activity, ActivityAllNewsComments.class);
		intent.putExtra("title", holder.activity.newsItem.type);
		intent.putExtra("likes", holder.activity.newsItem.nextCursor);
		intent.putExtra("comment", holder.activity.newsItem.previousCursor);
		intent.putExtra("image", holder.activity.newsItem.response.imageUrl);
		intent.putExtra("postid", holder.activity.newsId);
		intent.putExtra("isLikeByMe",holder.activity. liked);
		holder.activity.startActivityForResult(intent, 1);
	}
}
