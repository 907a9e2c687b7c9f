/*
 * Expands the favourites section by swapping see-more for see-less and removing the line cap on
 * fitnessText.
 */
package com.dalvavel;

import android.view.View;

class ExpandSummaryClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	ExpandSummaryClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.seeMoreFavLayout.setVisibility(View.GONE);
		activity.seeLessFavLayout.setVisibility(View.VISIBLE);
		activity.fitnessText.setMaxLines(Integer.MAX_VALUE);
	}
}
