package com.dalvavel;

import android.view.ViewTreeObserver;

/**
 * Highlights a tab when its section's top lies within 2 pixels below the scroll position, and the
 * home tab while the user section's top lies more than 2 pixels below it. Elsewhere the tabs keep
 * whatever state they last had.
 */
class TabScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
	final ActivityMyProfile activity;

	TabScrollChangedListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollChanged() {
		float scroll = activity.scrollView.getScrollY();
		//to get the starting point of user section
		float userY = activity.aboutHeaderLayout.getY();
		//to get the starting point of photo section
		float photoY = activity.photoVideoLayout.getY();
		// Compares absolute values. For example, scroll 500 with userY 501 matches, but userY 502
		// or 500 does not. The same tab state results as from TabSelectClickListener.
		if (Math.abs(userY) > Math.abs(scroll) && Math.abs(userY) < Math.abs(scroll) + 2) {
			activity.wallText.setTextColor(activity.getResources().getColor(R.color.strockgray));
			activity.homeText.setTextColor(activity.getResources().getColor(R.color.strockgray));
			activity.aboutText.setTextColor(activity.getResources().getColor(R.color.RED));
			activity.photoText.setTextColor(activity.getResources().getColor(R.color.strockgray));
			//to change the tab images
			activity.aboutImage.setImageResource(R.drawable.user_hover);
			activity.homeImage.setImageResource(R.drawable.home_light);
			activity.wallImage.setImageResource(R.drawable.left);
			activity.photoImage.setImageResource(R.drawable.photo);
		}
		// Uses the same 2-pixel window for the photo section, but on rounded values. For example,
		// scroll 500.4 rounds to 500, so photoY 501.2 (rounding to 501) matches.
		if (Math.round(photoY) > Math.round(scroll) && Math.round(photoY) < Math.round(scroll) + 2) {
			activity.wallText.setTextColor(activity.getResources().getColor(R.color.strockgray));
			activity.homeText.setTextColor(activity.getResources().getColor(R.color.strockgray));
			activity.aboutText.setTextColor(activity.getResources().getColor(R.color.strockgray));
			activity.photoText.setTextColor(activity.getResources().getColor(R.color.RED));
			//to change the tab images
			activity.aboutImage.setImageResource(R.drawable.user);
			activity.homeImage.setImageResource(R.drawable.home_light);
			activity.wallImage.setImageResource(R.drawable.left);
			activity.photoImage.setImageResource(R.drawable.photo_hover);
		}
		if (Math.abs(scroll) + 2 < Math.abs(userY) && Math.abs(userY) > Math.abs(scroll)) {
			activity.wallText.setTextColor(activity.getResources().getColor(R.color.strockgray));
			activity.homeText.setTextColor(activity.getResources().getColor(R.color.RED));
			activity.aboutText.setTextColor(activity.getResources().getColor(R.color.strockgray));
			activity.photoText.setTextColor(activity.getResources().getColor(R.color.strockgray));
			//to change the tab images
			activity.aboutImage.setImageResource(R.drawable.user);
			activity.homeImage.setImageResource(R.drawable.home_hover);
			activity.wallImage.setImageResource(R.drawable.left);
			activity.photoImage.setImageResource(R.drawable.photo);
		}
	}
}
