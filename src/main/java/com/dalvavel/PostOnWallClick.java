/*
 * Starts the post-on-wall screen for a result with request code 1, so the home screen receives its
 * outcome.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class PostOnWallClick implements View.OnClickListener {
	PostOnWallClick(ActivityHome parent) {
		this.owner = parent;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, ActivityPostOnWall.class);
		owner.startActivityForResult(intent, 1);
	}

	final ActivityHome owner;
}
