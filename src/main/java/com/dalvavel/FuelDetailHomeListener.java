/*
 * Goes to ActivityHome with FLAG_ACTIVITY_CLEAR_TOP, which removes activities stacked above an
 * existing home instance, then finishes this detail screen too.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * Handler for home navigation button click
 * 
 */
class FuelDetailHomeListener implements View.OnClickListener {

	private final ActivityFuelDetail activity;

	FuelDetailHomeListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
				
		Intent intent = new Intent(activity, ActivityHome.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
