/*
 * Opens the profile of whoever wrote the first post in owner.posts; a null or empty list makes the
 * tap do nothing. The target is chosen in order: the user's own profile when userId matches
 * owner.userKey ignoring case, ActivityOtherProfile with usertype "j" for a "j" or "jobseeker"
 * type, and RecruiterProfileActivity with usertype "r" for any other type.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

class OpenBylineProfileClickListener implements View.OnClickListener {
	final ActivityAllCommentsGroup owner;

	OpenBylineProfileClickListener(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		if (owner.posts != null && owner.posts.size() > 0) {
			FeedItem post = owner.posts.get(0);

			// post.userId must be non-null here; this listener does not check it first. A null
			// userType opens the recruiter profile.
			if (post.userId.equalsIgnoreCase(owner.userKey)) {
				Intent intent = new Intent(owner, ActivityMyProfile.class);
				owner.startActivity(intent);
			} else if ("j".equalsIgnoreCase(post.userType)
			      || "jobseeker".equalsIgnoreCase(post.userType)) {
				Intent intent = new Intent(owner, ActivityOtherProfile.class);
				intent.putExtra("id", post.userId);
				intent.putExtra("usertype", "j");
				owner.startActivity(intent);
			} else {
				Intent intent = new Intent(owner, RecruiterProfileActivity.class);
				intent.putExtra("id", post.userId);
				intent.putExtra("usertype", "r");
				owner.startActivity(intent);
			}
		}
	}
}
