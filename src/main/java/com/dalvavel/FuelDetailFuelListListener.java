/*
 * Opens FuelListActivity for the displayed item's author, passing newsItem.response.id as the
 * authid extra; response must be non-null when the click happens.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * Opens the fuel list of the item's author
 * 
 */
class FuelDetailFuelListListener implements View.OnClickListener {

	private final ActivityFuelDetail activity;

	FuelDetailFuelListListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, FuelListActivity.class);
		i.putExtra("authid", activity.newsItem.response.id);
		activity.startActivity(i);
	}
}
