/*
 * Opens the profile of a post's first commenter on click. If the comment's user id equals the
 * wall's userId, ignoring case, the own-profile screen opens. Type "j" opens ActivityOtherProfile,
 * and every other type opens RecruiterProfileActivity, with id and type passed as extras.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

class FirstPosterProfileOpen implements View.OnClickListener {
	FirstPosterProfileOpen(ActivityGroupWall.WallAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Throws if the item has no comments; the comment is also stored on the adapter.
		adapter.firstComment = item.comments.get(0);
		// A null or empty user id or type makes the click do nothing.
		if (adapter.firstComment.userId != null && adapter.firstComment.userId.length() > 0
				&& adapter.firstComment.userType != null
				&& adapter.firstComment.userType.length() > 0) {
			// The id check comes first, so a matching id opens the own profile whatever the user
			// type is.
			if (adapter.firstComment.userId.equalsIgnoreCase(adapter.wall.userId)) {
				Intent i = new Intent(adapter.context, ActivityMyProfile.class);
				adapter.context.startActivity(i);
			} else if (adapter.firstComment.userType.equalsIgnoreCase("j")) {
				Intent i = new Intent(adapter.context, ActivityOtherProfile.class);
				i.putExtra("id", adapter.firstComment.userId);
				i.putExtra("usertype", adapter.firstComment.userType);
				adapter.context.startActivity(i);

			} else {
				Intent i = new Intent(adapter.context, RecruiterProfileActivity.class);
				i.putExtra("id", adapter.firstComment.userId);
				i.putExtra("usertype", adapter.firstComment.userType);
				adapter.context.startActivity(i);
			}

		}
	}

	final ActivityGroupWall.WallAdapter adapter;
	private final FeedItem item;
}
