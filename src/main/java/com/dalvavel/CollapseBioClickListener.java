/*
 * Collapses the personal section: shows the see-more control, hides see-less and caps personalText
 * at four lines. ExpandBioClickListener undoes each step.
 */
package com.dalvavel;

import android.view.View;

class CollapseBioClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	CollapseBioClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.seeMorePersonalLayout.setVisibility(View.VISIBLE);
		activity.seeLessPersonalLayout.setVisibility(View.GONE);
		activity.personalText.setMaxLines(4);
	}
}
