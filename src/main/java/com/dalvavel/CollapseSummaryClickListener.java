/*
 * Collapses the favourites section by showing see-more, hiding see-less and capping fitnessText at
 * four lines.
 */
package com.dalvavel;

import android.view.View;

class CollapseSummaryClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	CollapseSummaryClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.seeMoreFavLayout.setVisibility(View.VISIBLE);
		activity.seeLessFavLayout.setVisibility(View.GONE);
		activity.fitnessText.setMaxLines(4);
	}
}
