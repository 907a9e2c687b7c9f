/*
 * Opens a contact's profile after a touch release, unless the finger moved sideways during the
 * gesture.
 */
package module.contact;

import android.content.Intent;

import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class ProfileOpenRunnable implements Runnable{

	final ContactAdapter owner;
	private final int position;

	ProfileOpenRunnable(ContactAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		// only fire if the delta is 0
		if (owner.swipeDelta == 0) {
			Contact item = owner.contacts.get(position);
			// Routing matches the name and photo listeners: only jobseeker and recruiter open a
			// screen.
			if (item.type != null && item.type.length()>0 && item.type.equalsIgnoreCase("jobseeker")) {
				Intent i = new Intent(owner.context, ActivityOtherProfile.class);
				i.putExtra("id", item.userId);
				i.putExtra("usertype", "j");
				owner.context.startActivity(i);
			} 
			
			if (item.type != null && item.type.length()>0 && item.type.equalsIgnoreCase("recruiter")) {
				Intent i = new Intent(owner.context, RecruiterProfileActivity.class);
				i.putExtra("username", item.name);
				i.putExtra("id", item.userId);
				i.putExtra("usertype", "r");
				owner.context.startActivity(i);
			} 
		} 
	}
}
