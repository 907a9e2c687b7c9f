/*
 * Does the same as ActivitiesClickListener: it starts ActivityActivitiesAndSocieties with
 * profileDetails.activities as "act" and request code 11, so both entry points share one result
 * path.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class ActivitiesEditClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	ActivitiesEditClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile,
				ActivityActivitiesAndSocieties.class);
		intent.putExtra("act", profile.profileDetails.activities);
		profile.startActivityForResult(intent, 11);
	}
}
