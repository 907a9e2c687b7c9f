/*
 * Opens ActivityTerms with "type" set to "terms", using plain startActivity, so no result returns
 * to the profile screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class TermsClickListener4 implements View.OnClickListener {
	final ActivityMyProfile profile;

	TermsClickListener4(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile, ActivityTerms.class);
		intent.putExtra("type", "terms");
		profile.startActivity(intent);
	}
}
