/*
 * On click, asks the fuel detail activity to load summaryText through loadWithProgress.
 */
package com.dalvavel;

import android.view.View;

class FuelDetailOpenLinkListener implements View.OnClickListener {

	private final ActivityFuelDetail activity;

	FuelDetailOpenLinkListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadWithProgress(activity.summaryText);
	}
}
