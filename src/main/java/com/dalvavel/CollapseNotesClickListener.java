package com.dalvavel;

import android.view.View;

class CollapseNotesClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	CollapseNotesClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.notesCollapsed.setVisibility(View.VISIBLE);
		activity.notesExpanded.setVisibility(View.GONE);
		// Collapsed notes show four lines, which ExpandNotesClickListener lifts.
		activity.notesText.setMaxLines(4);
	}
}
