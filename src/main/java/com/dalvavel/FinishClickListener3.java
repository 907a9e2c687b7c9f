/*
 * Click handler that finishes the group-wall posting activity without setting any result.
 */
package com.dalvavel;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
	final ActivityPostOnGroupWall activity;
	
	FinishClickListener3(ActivityPostOnGroupWall activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
