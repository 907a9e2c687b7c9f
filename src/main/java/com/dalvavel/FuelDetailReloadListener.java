/*
 * Each click calls connectFacebook on the fuel detail activity, the same action
 * FuelDetailRefreshListener performs.
 */
package com.dalvavel;

import android.view.View;

class FuelDetailReloadListener implements View.OnClickListener {

	private final ActivityFuelDetail activity;

	FuelDetailReloadListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.connectFacebook();
	}
}
