/*
 * Expands the activity section: the see-more control is hidden and the see-less control shown, and
 * activityText loses its line cap.
 */
package com.dalvavel;

import android.view.View;

class ExpandHistoryClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	ExpandHistoryClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.seeMoreActivityLayout.setVisibility(View.GONE);
		activity.seeLessActivityLayout.setVisibility(View.VISIBLE);
		// Shows activityText in full. CollapseHistoryClickListener puts the four-line cap back.
		activity.activityText.setMaxLines(Integer.MAX_VALUE);
	}
}
