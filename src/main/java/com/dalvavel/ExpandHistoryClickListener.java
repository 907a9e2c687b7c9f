package com.dalvavel;

import android.view.View;

class ExpandHistoryClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	ExpandHistoryClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.historyCollapsed.setVisibility(View.GONE);
		activity.historyExpanded.setVisibility(View.VISIBLE);
		// Shows historyText in full. CollapseHistoryClickListener puts the four-line cap back.
		activity.historyText.setMaxLines(Integer.MAX_VALUE);
	}
}
