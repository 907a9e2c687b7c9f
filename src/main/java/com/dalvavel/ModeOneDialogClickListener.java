package com.dalvavel;

import android.view.View;

/**
 * Sets selectedIndex to 1 and reloads the current date first, so both are in place when the
 * activity creates or prepares dialog 1000.
 */
class ModeOneDialogClickListener implements View.OnClickListener {
	final ActivityPersonalInfo_Recreational activity;
	
	ModeOneDialogClickListener(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectedIndex = 1;
		activity.loadCurrentDate();
		activity.showDialog(1000);
	}
}
