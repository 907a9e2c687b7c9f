/*
 * Opens the profile of the user behind the first item in activity.postDetails, choosing the
 * profile screen by that user's id and type.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import module.wall2.FeedItem;

class OpenCommenterProfileClickListener implements OnClickListener {

	final ActivityAllComments activity;

	OpenCommenterProfileClickListener(final ActivityAllComments activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		// Nothing happens until postDetails holds at least one item, and later items are never
		// read.
		if (activity.postDetails != null && activity.postDetails.size() > 0) {

			final FeedItem postDetailsObject = activity.postDetails.get(0);

			// Requires a non-empty userId. An id matching athleteKey, ignoring case, opens
			// ActivityMyProfile before the type is checked. "j"/"jobseeker" and "r"/"recruiter"
			// open the other two screens with the id and a one-letter type; any other type opens
			// nothing.
			if (postDetailsObject.userId != null && postDetailsObject.userId.length() > 0) {

				// Render profile screen based on usertype
				if (postDetailsObject.userId.equalsIgnoreCase(activity.athleteKey)) {
					Intent i = new Intent(activity, ActivityMyProfile.class);
					activity.startActivity(i);
				} else if ("j".equalsIgnoreCase(postDetailsObject.userType) || "jobseeker".equalsIgnoreCase(postDetailsObject.userType)) {
					Intent i = new Intent(activity, ActivityOtherProfile.class);
					i.putExtra("id", postDetailsObject.userId);
					i.putExtra("usertype", "j");
					activity.startActivity(i);
				} else if ("r".equalsIgnoreCase(postDetailsObject.userType) || "recruiter".equalsIgnoreCase(postDetailsObject.userType)) {
					Intent i = new Intent(activity, RecruiterProfileActivity.class);
					i.putExtra("id", postDetailsObject.userId);
					i.putExtra("usertype", "r");
					activity.startActivity(i);
				}
			}

		}
	}
}
