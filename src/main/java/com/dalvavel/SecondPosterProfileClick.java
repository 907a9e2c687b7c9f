/*
 * Opens the profile of a post's second commenter on click. If the comment's user id equals the
 * wall's userId, ignoring case, the own-profile screen opens. Type "j" opens ActivityOtherProfile,
 * and any other type opens RecruiterProfileActivity, with id and type as extras.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

class SecondPosterProfileClick implements View.OnClickListener {
	SecondPosterProfileClick(ActivityGroupWall.WallAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Needs at least two comments, otherwise get(1) throws; the comment is also stored on the
		// adapter.
		adapter.secondComment = item.comments.get(1);
		// A null or empty user id or type makes the click do nothing.
		if (adapter.secondComment.userId != null && adapter.secondComment.userId.length() > 0
				&& adapter.secondComment.userType != null
				&& adapter.secondComment.userType.length() > 0) {
			// The id check comes first, so a matching id wins over the user type.
			if (adapter.secondComment.userId.equalsIgnoreCase(adapter.wall.userId)) {
				Intent i = new Intent(adapter.context, ActivityMyProfile.class);
				adapter.context.startActivity(i);
			} else if (adapter.secondComment.userType.equalsIgnoreCase("j")) {
				Intent i = new Intent(adapter.context, ActivityOtherProfile.class);
				i.putExtra("id", adapter.secondComment.userId);
				i.putExtra("usertype", adapter.secondComment.userType);
				adapter.context.startActivity(i);

			} else {
				Intent i = new Intent(adapter.context, RecruiterProfileActivity.class);
				i.putExtra("id", adapter.secondComment.userId);
				i.putExtra("usertype", adapter.secondComment.userType);
				adapter.context.startActivity(i);
			}

		}

	}

	final ActivityGroupWall.WallAdapter adapter;
	private final FeedItem item;
}
