/*
 * Selects the about tab. aboutText turns red and the other three labels turn strockgray,
 * aboutImage gets its hover drawable and the others get plain ones. A ScrollToSectionRunnable3 is
 * then posted to scroll to aboutHeaderLayout.
 */
package com.dalvavel;

import android.view.View;

class TabSelectClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	TabSelectClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//to change the color
		activity.wallText.setTextColor(activity.getResources().getColor(R.color.strockgray));
		activity.homeText.setTextColor(activity.getResources().getColor(R.color.strockgray));
		// Only the about label is red, matching the highlight TabScrollChangedListener gives when
		// the user section reaches the top.
		activity.aboutText.setTextColor(activity.getResources().getColor(R.color.RED));
		activity.photoText.setTextColor(activity.getResources().getColor(R.color.strockgray));

		//to change the image
		activity.aboutImage.setImageResource(R.drawable.user_hover);
		activity.homeImage.setImageResource(R.drawable.home_light);
		activity.wallImage.setImageResource(R.drawable.left);
		activity.photoImage.setImageResource(R.drawable.photo);

		// Posting defers the scroll to a later UI-thread pass. The runnable reaches the activity
		// through this listener's field.
		activity.scrollView.post(new ScrollToSectionRunnable3(this));
	}
}
