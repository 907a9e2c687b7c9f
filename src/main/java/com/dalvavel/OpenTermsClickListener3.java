/*
 * Opens ActivityTerms from the activities-and-societies screen, passing the extra "type" with the
 * value "terms".
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenTermsClickListener3 implements OnClickListener {

	final ActivityActivitiesAndSocieties activity;

	OpenTermsClickListener3(final ActivityActivitiesAndSocieties activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(final View v) {

		final Intent termsActivityIntent = new Intent(activity, ActivityTerms.class);
		termsActivityIntent.putExtra("type", "terms");
		activity.startActivity(termsActivityIntent);
	}
}
