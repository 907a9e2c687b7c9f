package com.dalvavel;

import android.view.View;

/**
 * Sets selectedIndex to 2 and reloads the current date first, so both are in place when the
 * activity creates or prepares dialog 1001.
 */
class ModeTwoDialogClickListener implements View.OnClickListener {
	final ActivityPersonalInfo_Recreational activity;
	
	ModeTwoDialogClickListener(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectedIndex = 2;
		activity.loadCurrentDate();
		activity.showDialog(1001);
	}
}
