/*
 * Opens ActivityMyTraits with the profile's traits in the "traits" extra, using request code 10 so
 * the edited traits return through ActivityMyProfile's onActivityResult.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class TraitsClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	TraitsClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile, ActivityMyTraits.class);
		intent.putExtra("traits", profile.profileDetails.traits);
		profile.startActivityForResult(intent, 10);
	}
}
