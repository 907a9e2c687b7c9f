/*
 * Handles a tap on the send-message strip of a notification row by opening MessageActivity for the
 * sender, with the sender id, full name and an empty email. NotificationAdapter makes that strip
 * visible only for connection-accepted rows.
 */
package module.notification;

import android.content.Intent;
import android.view.View;

import com.dalvavel.MessageActivity;

class MessageClickListener implements View.OnClickListener
{
	private final NotificationAdapter adapter;
	private final NotificationItem notification;

	MessageClickListener(NotificationAdapter adapter,
			NotificationItem notification)
	{
		this.adapter = adapter;
		this.notification = notification;
	}

	@Override
	public void onClick(View v)
	{
		// A null fromUserType does nothing. Only j and r open a screen: a j sender is passed as
		// connected, an r sender as not.
		if ("j".equalsIgnoreCase(notification.fromUserType))
		{
			Intent msgActVarFor = new Intent(adapter.context,
					MessageActivity.class);
			// userid is the sender's id, not the signed-in user's.
			msgActVarFor.putExtra("userid", notification.fromUserId);
			// MessageActivity gets the spelled-out user type here, not the one-letter code that
			// the profile screens receive.
			msgActVarFor.putExtra("usertype", "jobseeker");
			msgActVarFor.putExtra("username", notification.fullname);
			msgActVarFor.putExtra("email", "");
			msgActVarFor.putExtra("connect", "connected");
			adapter.context.startActivity(msgActVarFor);
		} else if ("r".equalsIgnoreCase(notification.fromUserType))
		{
			Intent msgActVarFor = new Intent(adapter.context,
					MessageActivity.class);
			msgActVarFor.putExtra("userid", notification.fromUserId);
			msgActVarFor.putExtra("usertype", "recruiter");
			msgActVarFor.putExtra("username", notification.fullname);
			msgActVarFor.putExtra("email", "");
			msgActVarFor.putExtra("connect", "no");
			adapter.context.startActivity(msgActVarFor);
		}
	}
}
