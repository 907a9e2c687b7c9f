/*
 * Opens the profile of the first postDetails item's author, as OpenCommenterProfileClickListener
 * does, but with a different last case.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import module.wall2.FeedItem;

class OpenPosterProfileClickListener implements OnClickListener {

	final ActivityAllComments activity;

	OpenPosterProfileClickListener(final ActivityAllComments activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		if (activity.postDetails != null && activity.postDetails.size() > 0) {

			// An id matching athleteKey opens ActivityMyProfile, and "j" or "jobseeker" opens
			// ActivityOtherProfile. Every other user type, null included, goes to
			// RecruiterProfileActivity with type "r".
			final FeedItem postDetailsObject = activity.postDetails.get(0);

			// Render profile screen based on usertype
			if (postDetailsObject.userId.equalsIgnoreCase(activity.athleteKey)) {
				Intent i = new Intent(activity, ActivityMyProfile.class);
				activity.startActivity(i);
			} else if ("j".equalsIgnoreCase(postDetailsObject.userType) || "jobseeker".equalsIgnoreCase(postDetailsObject.userType)) {
				Intent i = new Intent(activity, ActivityOtherProfile.class);
				i.putExtra("id", postDetailsObject.userId);
				i.putExtra("usertype", "j");
				activity.startActivity(i);
			} else {
				Intent i = new Intent(activity, RecruiterProfileActivity.class);
				i.putExtra("id", postDetailsObject.userId);
				i.putExtra("usertype", "r");
				activity.startActivity(i);
			}

		}
	}
}
