/*
 * Closes the recreational personal-info screen. When finishOnBack is set, it first reports
 * RESULT_OK with an empty intent to the caller; otherwise it finishes without setting a result
 * here.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class FinishActivityClickListener2 implements View.OnClickListener {
	final ActivityPersonalInfo_Recreational activity;
	
	FinishActivityClickListener2(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.finishOnBack) {
			Intent intent = new Intent();
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
		else
			activity.finish();
	}
}
