package com.dalvavel;

import android.view.View;

class ScrollToTopTabClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	ScrollToTopTabClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		// Only scrollTopTabText turns red and homeIcon shows home_hover; the other tabs go gray.
		profile.homeTabText.setTextColor(profile.getResources().getColor(
				R.color.strockgray));
		profile.scrollTopTabText
				.setTextColor(profile.getResources().getColor(R.color.RED));
		profile.thirdTabText.setTextColor(profile.getResources().getColor(R.color.strockgray));
		profile.sectionTabText.setTextColor(profile.getResources().getColor(R.color.strockgray));
		profile.userIcon.setImageResource(R.drawable.user);
		profile.homeIcon.setImageResource(R.drawable.home_hover);
		profile.leftIcon.setImageResource(R.drawable.left);
		profile.photoIcon.setImageResource(R.drawable.photo);
		// Posted, so the scroll runs after the view's pending updates rather than inside the
		// click.
		profile.scrollView.post(new ScrollToTopRunnable8(this));
	}
}
