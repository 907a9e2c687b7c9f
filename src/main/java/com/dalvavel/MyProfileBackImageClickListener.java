package com.dalvavel;

import android.view.View;

/**
 * Back arrow of the expanded photo: closes it and shows the top bar again, as the back key does.
 */
class MyProfileBackImageClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	MyProfileBackImageClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.profileContainer.setVisibility(View.GONE);
		activity.topLayout.setVisibility(View.VISIBLE);
	}
}
