/*
 * Expands the professional section: see-more is hidden, see-less is shown and professionalText
 * shows all its lines.
 */
package com.dalvavel;

import android.view.View;

class ExpandNotesClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	ExpandNotesClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.seeMoreProfLayout.setVisibility(View.GONE);
		activity.seeLessProfLayout.setVisibility(View.VISIBLE);
		activity.professionalText.setMaxLines(Integer.MAX_VALUE);
	}
}
