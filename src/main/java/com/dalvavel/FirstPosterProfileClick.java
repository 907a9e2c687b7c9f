/*
 * Opens the profile of a post's first commenter on click. If the comment's user id matches the
 * wall's userId, ignoring case, the own-profile screen opens. Type "j" opens ActivityOtherProfile,
 * and any other type opens RecruiterProfileActivity; both of these receive the id and type as
 * extras.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

class FirstPosterProfileClick implements View.OnClickListener {
	FirstPosterProfileClick(ActivityGroupWall.WallAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Throws if the item has no comments; the comment is also stored on the adapter as a side
		// effect.
		adapter.firstComment = item.comments.get(0);
		// Both user id and type must be non-empty. This unbraced if governs the whole if/else
		// chain below, so when either is null or empty nothing happens.
		if (adapter.firstComment.userId != null && adapter.firstComment.userId.length() > 0
				&& adapter.firstComment.userType != null
				&& adapter.firstComment.userType.length() > 0)

			if (adapter.firstComment.userId.equalsIgnoreCase(adapter.wall.userId)) {
				Intent intent23 = new Intent(adapter.context, ActivityMyProfile.class);
				adapter.context.startActivity(intent23);
			} else if (adapter.firstComment.userType.equalsIgnoreCase("j")) {
				Intent intent234 = new Intent(adapter.context, ActivityOtherProfile.class);
				intent234.putExtra("id", adapter.firstComment.userId);
				intent234.putExtra("usertype", adapter.firstComment.userType);
				adapter.context.startActivity(intent234);
			} else {
				Intent intent235 = new Intent(adapter.context, RecruiterProfileActivity.class);
				intent235.putExtra("id", adapter.firstComment.userId);
				intent235.putExtra("usertype", adapter.firstComment.userType);
				adapter.context.startActivity(intent235);
			}

	}

	final ActivityGroupWall.WallAdapter adapter;
	private final FeedItem item;
}
