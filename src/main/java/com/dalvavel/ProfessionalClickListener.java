package com.dalvavel;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;

class ProfessionalClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	ProfessionalClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		// A null or empty list still yields a new, empty LinkUtils.groups, never null. Otherwise a
		// copy is made, so edits there leave professionalInterests untouched.
		if (profile.profileDetails.professionalInterests == null
				|| profile.profileDetails.professionalInterests.size() <= 0) {
			LinkUtils.groups = new ArrayList();
		} else {
			LinkUtils.groups = new ArrayList(
					profile.profileDetails.professionalInterests);
		}
		Intent intent = new Intent(profile, ActivityProfessional.class);
		profile.startActivityForResult(intent, 8);
	}
}
