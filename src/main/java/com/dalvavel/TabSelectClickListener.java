package com.dalvavel;

import android.view.View;

/**
 * Marks the career tab red and the user icon as hovered, then scrolls. The scroll is posted, so it
 * runs later on the UI thread's queue, not inside this click.
 */
class TabSelectClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	TabSelectClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//to change the color
		activity.userTabText.setTextColor(activity.getResources().getColor(R.color.strockgray));
		activity.homeTabText.setTextColor(activity.getResources().getColor(R.color.strockgray));
		activity.careerTabText.setTextColor(activity.getResources().getColor(R.color.RED));
		activity.photoTabText.setTextColor(activity.getResources().getColor(R.color.strockgray));

		//to change the image
		activity.userTabIcon.setImageResource(R.drawable.user_hover);
		activity.homeTabIcon.setImageResource(R.drawable.home_light);
		activity.careerTabIcon.setImageResource(R.drawable.left);
		activity.photoTabIcon.setImageResource(R.drawable.photo);

		activity.scrollView.post(new ScrollToSectionRunnable3(this));
	}
}
