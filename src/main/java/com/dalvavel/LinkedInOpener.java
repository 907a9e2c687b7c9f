package com.dalvavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * LinkedIn icon on another member's profile: opens the member's LinkedIn page in a browser picked from a
 * chooser. The icon is hidden when the profile has no such link.
 */
class LinkedInOpener implements View.OnClickListener {
	final ActivityOtherProfile profile;

	LinkedInOpener(ActivityOtherProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(profile.profileData.linkedinLink));
		profile.startActivity(Intent.createChooser(intent, "Choose browser"));
	}
}
