/*
 * On click, makes addressRow visible and removes addressEditRow from the layout with GONE, on the
 * account info activity.
 */
package com.dalvavel;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener {
	final ActivityAccountInfo activity;
	ToggleVisibilityClickListener(ActivityAccountInfo activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.addressRow.setVisibility(View.VISIBLE);
		activity.addressEditRow.setVisibility(View.GONE);
	}
}
