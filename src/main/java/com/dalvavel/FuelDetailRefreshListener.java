/*
 * Calls the activity's connectFacebook on each click, the same call FuelDetailReloadListener
 * makes.
 */
package com.dalvavel;

import android.view.View;

class FuelDetailRefreshListener implements View.OnClickListener {

	private final ActivityFuelDetail activity;

	FuelDetailRefreshListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.connectFacebook();
	}
}
