/*
 * Receives taps on a notification's linkified message text, passed by NotificationAdapter to
 * TextLinkifier. A tap on a link is only logged. A tap elsewhere in the text routes by
 * notification type, compared without case, the same way ItemClickListener does: profile screens
 * for connection-accepted and new-recruiter-signup items, and GroupsActivity for group
 * invitations. Point, level and master items open nothing, and any other type opens the post's
 * comments.
 */
package module.notification;

import android.content.Intent;
import android.util.Log;

import com.dalvavel.ActivityAllComments;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.GroupsActivity;
import com.dalvavel.RecruiterProfileActivity;

import module.common.application.LinkCallback;

class TextLinkClickListener implements LinkCallback
{
	private final NotificationAdapter adapter;
	private final NotificationItem notification;

	TextLinkClickListener(NotificationAdapter adapter,
			NotificationItem notification)
	{
		this.adapter = adapter;
		this.notification = notification;
	}

	@Override
	public void onUrlClick(String sensibleUrl){
		// The URL is only logged, so tapping a link opens nothing from here.
		Log.i("SensibleUrlSpan", "Link is :" + sensibleUrl);
		
}

	@Override
	public void onUnmatchedClick()
	{
		Log.i("SensibleUrlSpan", "Text clicked");

		// type must be non-null, or this tap throws.
		if (notification.type.equalsIgnoreCase("EARN_POINT_NEW")
				|| notification.type.equalsIgnoreCase("JUMP_TO_NEXT_LEVEL"))
		{

		}
		else if (notification.type.equalsIgnoreCase("CONNECTION_ACCEPTED"))
		{
			// When New Connection Accepted
			if (notification.fromUserType != null
					&& notification.fromUserType.length() > 0
					&& notification.fromUserType.equalsIgnoreCase("j"))
			{
				// Goto JS Profile
				Intent myProfile = new Intent(adapter.context,
						ActivityOtherProfile.class);
				// The sender type decides the screen: j opens ActivityOtherProfile and r opens
				// RecruiterProfileActivity, each given the sender id and that letter as usertype.
				// Any other or missing type opens nothing.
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
				// Same sender-type rule as for connection-accepted items.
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
			// Handle Master Notification Status don't redirect anywhere
		} else
		{
			// Any type not matched above lands here and needs a non-empty postId. For example,
			// "42" opens the comments of post 42, while "" or null does nothing.
			if (notification.postId != null
					&& notification.postId.length() > 0)
			{
				Intent intent = new Intent(adapter.context,
						ActivityAllComments.class);
				intent.putExtra("postid", notification.postId);
				adapter.context.startActivity(intent);
			}
		}
	}

}
