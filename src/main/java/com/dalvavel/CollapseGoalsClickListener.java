/*
 * Collapses the traits section: see-more is shown, see-less is hidden and traitsText is capped at
 * four lines, reversing ExpandGoalsClickListener.
 */
package com.dalvavel;

import android.view.View;

class CollapseGoalsClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	CollapseGoalsClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.seeMoreTraitsLayout.setVisibility(View.VISIBLE);
		activity.seeLessTraitsLayout.setVisibility(View.GONE);
		activity.traitsText.setMaxLines(4);
	}
}
