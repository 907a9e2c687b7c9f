/*
 * Finishes the fuel detail activity on click, so the user goes back to the previous screen in the
 * task.
 */
package com.dalvavel;

import android.view.View;

/**
 * Handler for close button click
 * 
 */
class FuelDetailCloseListener implements View.OnClickListener {

	private final ActivityFuelDetail activity;

	FuelDetailCloseListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
