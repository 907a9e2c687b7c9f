/*
 * Does the same as PostOnWallClick: it starts the post-on-wall screen for a result with request
 * code 1.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class PostOnWallSecondClick implements View.OnClickListener {
	PostOnWallSecondClick(ActivityHome parent) {
		this.owner = parent;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, ActivityPostOnWall.class);
		owner.startActivityForResult(intent, 1);
	}

	final ActivityHome owner;
}
