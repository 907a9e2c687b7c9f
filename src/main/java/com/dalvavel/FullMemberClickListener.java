/*
 * Opens ActivityFullMember with request code 13, so its result reaches ActivityMyProfile's
 * onActivityResult under that code.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class FullMemberClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	FullMemberClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, ActivityFullMember.class);
		activity.startActivityForResult(i, 13);
	}
}
