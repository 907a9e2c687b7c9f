/*
 * Opens the profile of a comment's author when tapped, using the CommentAdapter's context and
 * currentUserId. It opens the user's own profile, a job seeker profile for usertype "j", or a
 * recruiter profile for any other usertype.
 */
package module.wall2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class ProfileClickListener implements View.OnClickListener {

	final CommentAdapter activity;
	private final Comment comment;

	ProfileClickListener(CommentAdapter main, Comment comment) {
		this.activity = main;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {

		// Both userId and userType must be non-empty, or the tap is ignored. The own-profile check
		// compares ids ignoring case.
		if (comment.userId != null && comment.userId.length() > 0
				&& comment.userType != null && comment.userType.length() > 0) {
			Log.e("USER ID IS : ", activity.currentUserId);
			if (comment.userId.equalsIgnoreCase(activity.currentUserId)) {
				Intent j = new Intent(activity.context,
						ActivityMyProfile.class);
				activity.context.startActivity(j);
			} else if (comment.userType.equalsIgnoreCase("j")) {
				Intent j = new Intent(activity.context,
						ActivityOtherProfile.class);
				j.putExtra("id", comment.userId);
				j.putExtra("usertype", comment.userType);
				activity.context.startActivity(j);
			} else {
				Intent j = new Intent(activity.context,
						RecruiterProfileActivity.class);
				j.putExtra("id", comment.userId);
				j.putExtra("usertype", comment.userType);
				activity.context.startActivity(j);
			}
		}

	}

}
