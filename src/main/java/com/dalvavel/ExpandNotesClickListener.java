package com.dalvavel;

import android.view.View;

class ExpandNotesClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	ExpandNotesClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.notesCollapsed.setVisibility(View.GONE);
		activity.notesExpanded.setVisibility(View.VISIBLE);
		// Integer.MAX_VALUE shows every line. CollapseNotesClickListener sets four again.
		activity.notesText.setMaxLines(Integer.MAX_VALUE);
	}
}
