/*
 * Opens the profile of the first post's author, with stricter checks than the other profile
 * listener: a null or empty list, or a null or empty userId, does nothing. Otherwise a
 * case-insensitive match with owner.userKey opens the user's own profile, "j" or "jobseeker" opens
 * ActivityOtherProfile, and "r" or "recruiter" opens RecruiterProfileActivity.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

class OpenProfileClickListener implements View.OnClickListener {
	final ActivityAllCommentsGroup owner;

	OpenProfileClickListener(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		if (owner.posts != null && owner.posts.size() > 0) {
			FeedItem post = owner.posts.get(0);

			if (post.userId != null && post.userId.length() > 0) {
				// There is no final else, so a null userType or one outside the four accepted
				// strings opens nothing.
				if (post.userId.equalsIgnoreCase(owner.userKey)) {
					Intent intent = new Intent(owner, ActivityMyProfile.class);
					owner.startActivity(intent);
				} else if ("j".equalsIgnoreCase(post.userType)
				      || "jobseeker".equalsIgnoreCase(post.userType)) {
					Intent intent = new Intent(owner, ActivityOtherProfile.class);
					intent.putExtra("id", post.userId);
					intent.putExtra("usertype", "j");
					owner.startActivity(intent);
				} else if ("r".equalsIgnoreCase(post.userType)
				      || "recruiter".equalsIgnoreCase(post.userType)) {
					Intent intent = new Intent(owner,
					      RecruiterProfileActivity.class);
					intent.putExtra("id", post.userId);
					intent.putExtra("usertype", "r");
					owner.startActivity(intent);
				}
			}
		}
	}
}
