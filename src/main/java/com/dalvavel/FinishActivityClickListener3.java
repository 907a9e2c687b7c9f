/*
 * Finishes the activities-and-societies screen without setting a result, so its caller sees the
 * default canceled result.
 */
package com.dalvavel;

import android.view.View;
import android.view.View.OnClickListener;

class FinishActivityClickListener3 implements OnClickListener {

	final ActivityActivitiesAndSocieties activity;

	FinishActivityClickListener3(final ActivityActivitiesAndSocieties activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(final View view) {

		activity.finish();
	}
}
