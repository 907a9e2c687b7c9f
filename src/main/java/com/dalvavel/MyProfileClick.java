/*
 * Starts ActivityMyProfile from the home screen when clicked, with no extras.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class MyProfileClick implements View.OnClickListener {
	MyProfileClick(ActivityHome parent) {
		this.owner = parent;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, ActivityMyProfile.class);
		owner.startActivity(intent);
	}

	final ActivityHome owner;
}
