/*
 * Handles a tap on a whole notification row by choosing a screen from the notification type,
 * compared without case. Connection-accepted and new-recruiter-signup rows open the sender's
 * profile, and group invitations open GroupsActivity. Point, level and master notifications open
 * nothing, and every unlisted type opens the post's comments. Screens start from the adapter's
 * context, and the routing matches TextLinkClickListener.onUnmatchedClick, so a tap on the row and
 * a tap on its text lead to the same place.
 */
package module.notification;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityAllComments;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.GroupsActivity;
import com.dalvavel.RecruiterProfileActivity;

class ItemClickListener implements View.OnClickListener
{
	private final NotificationAdapter adapter;
	private final NotificationItem notification;

	ItemClickListener(NotificationAdapter adapter,
			NotificationItem notification)
	{
		this.adapter = adapter;
		this.notification = notification;
	}

	@Override
	public void onClick(View v)
	{

		// type is dereferenced directly, so every notification must carry a non-null type or the
		// click throws.
		if (notification.type.equalsIgnoreCase("EARN_POINT_NEW")
				|| notification.type.equalsIgnoreCase("JUMP_TO_NEXT_LEVEL"))
		{

		} else if (notification.type.equalsIgnoreCase("CONNECTION_ACCEPTED"))
		{
			// When New Connection Accepted
			if (notification.fromUserType != null
					&& notification.fromUserType.length() > 0
					&& notification.fromUserType.equalsIgnoreCase("j"))
			{
				// Goto JS Profile
				Intent myProfile = new Intent(adapter.context,
						ActivityOtherProfile.class);
				// The sender's id and the letter j are handed on. A fromUserType that is null,
				// empty, or neither j nor r opens nothing.
				myProfile.putExtra("id", notification.fromUserId);
				myProfile.putExtra("usertype", "j");
				adapter.context.startActivity(myProfile);
				;
			} else if (notification.fromUserType != null
					&& notification.fromUserType.length() > 0
					&& notification.fromUserType.equalsIgnoreCase("r"))
			{
				// Goto Recruiter profile
				Intent myProfile = new Intent(adapter.context,
						RecruiterProfileActivity.class);
				myProfile.putExtra("id", notification.fromUserId);
				myProfile.putExtra("usertype", "r");
				adapter.context.startActivity(myProfile);

			}
		} else if (notification.type.equalsIgnoreCase("INVITATION_FOR_GROUP"))
		{
			// Gp Invite Notification
			Intent i = new Intent(adapter.context, GroupsActivity.class);
			adapter.context.startActivity(i);
		} else if (notification.type.equalsIgnoreCase("NEW_RECRUITER_SIGNUP"))
		{
			// New Recruiter Signup
			if (notification.fromUserType != null
					&& notification.fromUserType.length() > 0
					&& notification.fromUserType.equalsIgnoreCase("j"))
			{
				// Goto JS Profile
				Intent myProfile = new Intent(adapter.context,
						ActivityOtherProfile.class);
				// Same rule as for accepted connections: j opens ActivityOtherProfile, r opens
				// RecruiterProfileActivity, and anything else does nothing.
				myProfile.putExtra("id", notification.fromUserId);
				myProfile.putExtra("usertype", "j");
				adapter.context.startActivity(myProfile);
				;
			} else if (notification.fromUserType != null
					&& notification.fromUserType.length() > 0
					&& notification.fromUserType.equalsIgnoreCase("r"))
			{
				// Goto Recruiter profile
				Intent myProfile = new Intent(adapter.context,
						RecruiterProfileActivity.class);
				myProfile.putExtra("id", notification.fromUserId);
				myProfile.putExtra("usertype", "r");
				adapter.context.startActivity(myProfile);

			}

		} else if (notification.type.equalsIgnoreCase("MASTER_NOTIFICATION"))
		{
			// Master notifications don't redirect anywhere
		} else
		{
			// This is the catch-all for unlisted types, and it needs a non-empty postId. For
			// example, postId "42" opens the comments of post 42, while "" or null does nothing.
			if (notification.postId != null
					&& notification.postId.length() > 0)
			{
				Intent tempIntent = new Intent(adapter.context,
						ActivityAllComments.class);
				tempIntent.putExtra("postid",
						notification.postId);
				adapter.context.startActivity(tempIntent);
			}
		}
	}
}
