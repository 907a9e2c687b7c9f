/*
 * Opens a commenter's profile when a comment row is tapped, and chooses the screen by the
 * comment's userType.
 */
package module.news2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

import module.wall2.Comment;

class CommentClickListener implements View.OnClickListener {

	/**
	 * Kept for its context, which starts the profile activity.
	 */
	final CommentAdapter adapter;

	private final Comment comment;

	CommentClickListener(CommentAdapter adapter, Comment item) {

		this.adapter = adapter;
		comment = item;

	}

	public void onClick(View arg0) {

		// "j" in any case opens the other-profile screen with id and usertype "j"; "r" opens the
		// recruiter profile and also passes the username; null, empty or any other value opens
		// nothing.
		if (comment.userType != null && comment.userType.length() > 0) {
			if (comment.userType.equalsIgnoreCase("j")) {

				Intent i = new Intent(adapter.context, ActivityOtherProfile.class);
				i.putExtra("id", comment.userId);
				i.putExtra("usertype", "j");
				adapter.context.startActivity(i);
			}
		}

		if (comment.userType != null && comment.userType.length() > 0) {
			if (comment.userType.equalsIgnoreCase("r")) {

				Intent intent = new Intent(adapter.context,	RecruiterProfileActivity.class);
				intent.putExtra("username", comment.username);
				intent.putExtra("id", comment.userId);
				intent.putExtra("usertype", "r");
				
				adapter.context.startActivity(intent);
			}
		}

	}

}
