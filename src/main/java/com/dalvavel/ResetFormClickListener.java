/*
 * Switches the location section to manual entry: it hides locationLayout, shows the international,
 * city, state and zip sections, and empties the city, state and zip fields.
 */
package com.dalvavel;

import android.view.View;

class ResetFormClickListener implements View.OnClickListener {
	final ActivityPersonalInfo_Recreational activity;
	
	ResetFormClickListener(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.locationLayout.setVisibility(View.GONE);
		activity.internationalLayout.setVisibility(View.VISIBLE);
		activity.cityLayout.setVisibility(View.VISIBLE);
		activity.cityEdit.setText("");
		activity.stateLayout.setVisibility(View.VISIBLE);
		activity.stateEdit.setText("");
		activity.zipLayout.setVisibility(View.VISIBLE);
		activity.zipCodeEdit.setText("");
	}
}
