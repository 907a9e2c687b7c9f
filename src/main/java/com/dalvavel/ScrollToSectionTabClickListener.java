package com.dalvavel;

import android.view.View;

class ScrollToSectionTabClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	ScrollToSectionTabClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		// Only photoText turns red and photoImage shows photo_hover; the other tabs go gray.
		profile.wallText.setTextColor(profile.getResources().getColor(
				R.color.strockgray));
		profile.homeText.setTextColor(profile.getResources().getColor(
				R.color.strockgray));
		profile.aboutText.setTextColor(profile.getResources().getColor(
				R.color.strockgray));
		profile.photoText
				.setTextColor(profile.getResources().getColor(R.color.RED));
		profile.aboutImage.setImageResource(R.drawable.user);
		profile.homeImage.setImageResource(R.drawable.home_light);
		profile.wallImage.setImageResource(R.drawable.left);
		profile.photoImage.setImageResource(R.drawable.photo_hover);
		// Posted, so the scroll runs after pending layout, when photoVideoLayout.getTop() is current.
		profile.scrollView.post(new ScrollToSectionRunnable2(this));
	}
}
