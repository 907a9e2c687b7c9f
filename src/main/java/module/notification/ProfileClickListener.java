/*
 * Handles a tap on a notification row's avatar. When the item has a user photo, the tap opens the
 * signed-in user's own profile if that user is the sender. Otherwise it opens the sender's profile
 * by type: j goes to ActivityOtherProfile and r goes to RecruiterProfileActivity.
 */
package module.notification;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class ProfileClickListener implements View.OnClickListener
{
	private final NotificationAdapter adapter;
	private final NotificationItem notification;

	ProfileClickListener(NotificationAdapter adapter,
			NotificationItem notification)
	{
		this.adapter = adapter;
		this.notification = notification;
	}

	@Override
	public void onClick(View v)
	{
		// Only items with a non-empty userPhoto react, even when the avatar shows the like image
		// instead.
		if (notification.userPhoto != null
				&& notification.userPhoto.length() > 0)
		{
			// The own-profile check comes first and ignores case, and currentUserId must be
			// non-null. Sender types other than j or r open nothing.
			if (adapter.currentUserId
					.equalsIgnoreCase(notification.fromUserId))
			{
				// this is my image goto my profile
				Intent myProfile = new Intent(adapter.context,
						ActivityMyProfile.class);
				adapter.context.startActivity(myProfile);
			} else if ("j"
					.equalsIgnoreCase(notification.fromUserType))
			{
				Intent myProfile = new Intent(adapter.context,
						ActivityOtherProfile.class);
				myProfile.putExtra("id", notification.fromUserId);
				myProfile.putExtra("usertype", "j");
				adapter.context.startActivity(myProfile);
			} else if ("r"
					.equalsIgnoreCase(notification.fromUserType))
			{
				Intent myProfile = new Intent(adapter.context,
						RecruiterProfileActivity.class);
				myProfile.putExtra("id", notification.fromUserId);
				myProfile.putExtra("usertype", "r");
				adapter.context.startActivity(myProfile);
			}
		}
	}
}
