/*
 * On click, calls loadWithProgress with summaryText again, the same action as
 * FuelDetailOpenLinkListener.
 */
package com.dalvavel;

import android.view.View;

class FuelDetailOpenLinkRetryListener implements View.OnClickListener {

	private final ActivityFuelDetail activity;

	FuelDetailOpenLinkRetryListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadWithProgress(activity.summaryText);
	}
}
