/*
 * Opens ActivityAccountInfo from the profile screen on a click, using plain startActivity, so no
 * result comes back to ActivityMyProfile.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class AccountInfoClickListener4 implements View.OnClickListener {
	final ActivityMyProfile profile;

	AccountInfoClickListener4(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile, ActivityAccountInfo.class);
		profile.startActivity(intent);
	}
}
