/*
 * Opens the sender's profile when the view is tapped, choosing the screen by the message's type.
 * "jobseeker" opens ActivityOtherProfile with usertype "j", and "recruiter" opens
 * RecruiterProfileActivity with usertype "r" and the sender's name. Any other type, null or empty,
 * opens nothing.
 */
package module.message;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class ProfileClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
	private final int position;

	ProfileClickListener(MessageListAdapter mainAdapter,int pos) {
		this.adapter = mainAdapter;
		this.position = pos;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// The message is looked up in adapter.messages by position at click time, so it reflects
		// later changes to that list, such as a status update.
		Message message = adapter.messages.get(position);

        if (message.type != null && message.type.length() > 0 && message.type.equalsIgnoreCase("jobseeker")) {
            intent = new Intent(adapter.context, ActivityOtherProfile.class);
            intent.putExtra("id",message.senderId);
            intent.putExtra("usertype","j");
            adapter.context.startActivity(intent);
        }
        if (message.type != null && message.type.length() > 0 && message.type.equalsIgnoreCase("recruiter")) {
            intent = new Intent(adapter.context, RecruiterProfileActivity.class);
            intent.putExtra("username", message.name);
            intent.putExtra("id",message.senderId);
            intent.putExtra("usertype","r");
            adapter.context.startActivity(intent);
        }
	}

}
