/*
 * Collapses the professional section: see-more is shown, see-less is hidden and professionalText
 * is limited to four lines again.
 */
package com.dalvavel;

import android.view.View;

class CollapseNotesClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	CollapseNotesClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.seeMoreProfLayout.setVisibility(View.VISIBLE);
		activity.seeLessProfLayout.setVisibility(View.GONE);
		activity.professionalText.setMaxLines(4);
	}
}
