/*
 * Opens ActivitySocialMedia with "social" set to 3 and all five profile links as tlink, plink,
 * llink, flink and clink, using request code 2. Only the "social" number differs from the other
 * SocialLink listeners.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SocialLinkThreeClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	SocialLinkThreeClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile, ActivitySocialMedia.class);
		intent.putExtra("social", 3);
		intent.putExtra("tlink", profile.profileDetails.twitterLink);
		intent.putExtra("plink", profile.profileDetails.pinterestLink);
		intent.putExtra("llink", profile.profileDetails.linkedinLink);
		intent.putExtra("flink", profile.profileDetails.facebookLink);
		intent.putExtra("clink", profile.profileDetails.instagramLink);
		profile.startActivityForResult(intent, 2);
	}
}
