/*
 * Does the same as TraitsClickListener: it starts ActivityMyTraits with traits as "traits" and
 * request code 10, so both buttons share one result path.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class TraitsEditClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	TraitsEditClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile, ActivityMyTraits.class);
		intent.putExtra("traits", profile.profileDetails.traits);
		profile.startActivityForResult(intent, 10);
	}
}
