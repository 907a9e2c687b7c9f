package com.dalvavel;

import android.view.View;

/**
 * Sets selectedIndex to 0 and reloads the current date first, so both are in place when the
 * activity creates or prepares dialog 999.
 */
class ModeZeroDialogClickListener implements View.OnClickListener {
	final ActivityPersonalInfo_Recreational activity;
	
	ModeZeroDialogClickListener(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectedIndex = 0;
		activity.loadCurrentDate();
		activity.showDialog(999);
	}
}
