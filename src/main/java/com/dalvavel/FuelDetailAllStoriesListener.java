/*
 * Opens ActivityAllStories for the item shown on the fuel detail screen, passing its itemId,
 * newsId and itemType as the extras id, news_id and type.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * Handler for all-stories button click
 * 
 */
class FuelDetailAllStoriesListener implements View.OnClickListener {

	private final ActivityFuelDetail activity;

	FuelDetailAllStoriesListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
				
		Intent intent = new Intent(activity, ActivityAllStories.class);
		intent.putExtra("id", activity.itemId);
		intent.putExtra("news_id", activity.newsId);
		intent.putExtra("type", activity.itemType);
		activity.startActivity(intent);
	}
}
