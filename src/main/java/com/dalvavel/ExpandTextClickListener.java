/*
 * Expands the bio: read-more is hidden, read-less is shown and bioText has no line limit.
 */
package com.dalvavel;

import android.view.View;

class ExpandTextClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	ExpandTextClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.readLessText.setVisibility(View.VISIBLE);
		activity.readMoreText.setVisibility(View.GONE);
		activity.bioText.setMaxLines(Integer.MAX_VALUE);
	}
}
