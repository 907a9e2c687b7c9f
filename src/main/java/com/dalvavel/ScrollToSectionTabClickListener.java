package com.dalvavel;

import android.view.View;

class ScrollToSectionTabClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	ScrollToSectionTabClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		// Only sectionTabText turns red and photoIcon shows photo_hover; the other tabs go gray.
		profile.homeTabText.setTextColor(profile.getResources().getColor(
				R.color.strockgray));
		profile.scrollTopTabText.setTextColor(profile.getResources().getColor(
				R.color.strockgray));
		profile.thirdTabText.setTextColor(profile.getResources().getColor(
				R.color.strockgray));
		profile.sectionTabText
				.setTextColor(profile.getResources().getColor(R.color.RED));
		profile.userIcon.setImageResource(R.drawable.user);
		profile.homeIcon.setImageResource(R.drawable.home_light);
		profile.leftIcon.setImageResource(R.drawable.left);
		profile.photoIcon.setImageResource(R.drawable.photo_hover);
		// Posted, so the scroll runs after pending layout, when sectionView.getTop() is current.
		profile.scrollView.post(new ScrollToSectionRunnable2(this));
	}
}
