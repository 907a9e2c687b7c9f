/*
 * Marks the home tab as selected in the profile tab bar: homeText turns red and homeImage shows
 * home_hover, while the other tabs turn gray or show their plain icons. It then scrolls the
 * profile back to the top.
 */
package com.dalvavel;

import android.view.View;

class ScrollToTopTabClickListener implements View.OnClickListener {
	final ActivityMyProfile profile;

	ScrollToTopTabClickListener(ActivityMyProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		// Only homeText turns red and homeImage shows home_hover; the other tabs go gray.
		profile.wallText.setTextColor(profile.getResources().getColor(
				R.color.strockgray));
		profile.homeText
				.setTextColor(profile.getResources().getColor(R.color.RED));
		profile.aboutText.setTextColor(profile.getResources().getColor(R.color.strockgray));
		profile.photoText.setTextColor(profile.getResources().getColor(R.color.strockgray));
		profile.aboutImage.setImageResource(R.drawable.user);
		profile.homeImage.setImageResource(R.drawable.home_hover);
		profile.wallImage.setImageResource(R.drawable.left);
		profile.photoImage.setImageResource(R.drawable.photo);
		// Posting defers the scroll until the scrollView's queued work, such as pending layout,
		// has run, instead of scrolling in the middle of this click.
		profile.scrollView.post(new ScrollToTopRunnable8(this));
	}
}
