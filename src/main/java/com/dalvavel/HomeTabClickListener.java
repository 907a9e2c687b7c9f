/*
 * Restyles the profile tab bar, turning wallText red and homeText, aboutText and photoText gray,
 * with the matching icons. It then opens ActivityHome and closes the profile screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class HomeTabClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	HomeTabClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		profile.wallText.setTextColor(profile.getResources().getColor(
				R.color.RED));
		profile.homeText
				.setTextColor(profile.getResources().getColor(R.color.strockgray));
		profile.aboutText.setTextColor(profile.getResources().getColor(R.color.strockgray));
		profile.photoText.setTextColor(profile.getResources().getColor(R.color.strockgray));
		profile.aboutImage.setImageResource(R.drawable.user);
		profile.homeImage.setImageResource(R.drawable.home);
		profile.wallImage.setImageResource(R.drawable.left_hover);
		profile.photoImage.setImageResource(R.drawable.photo);
		Intent intent = new Intent(profile, ActivityHome.class);
		// new task, clearing the existing one
		intent.setFlags(268468224);
		profile.startActivity(intent);
		// The profile is finished after the new activity starts, so Back from home does not return
		// to this profile instance.
		profile.finish();
	}
}
