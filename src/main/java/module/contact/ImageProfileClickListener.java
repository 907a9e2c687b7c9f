/*
 * Routes a tap on a row photo in ContactAdapter to the profile screen for that contact.
 */
package module.contact;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

/**
 * Opens the contact's profile from the photo. The screen depends on type, and unknown or empty
 * types do nothing.
 */
class ImageProfileClickListener implements View.OnClickListener
{

	final ContactAdapter owner;
	private final int position;

	ImageProfileClickListener(ContactAdapter owner, int vPosition) {
		this.owner = owner;
		this.position = vPosition;
	}
	
	@Override
	public void onClick(View v) {
		// Reads the contact at tap time, using the position captured when the row was bound.
		Contact item = owner.contacts.get(position);
	
		// Jobseekers open the other-user profile with type j, and only the id is passed.
		if (item.type != null && item.type.length()>0 && item.type.equalsIgnoreCase("jobseeker")) {
			Intent i = new Intent(owner.context, ActivityOtherProfile.class);
			i.putExtra("id", item.userId);
			i.putExtra("usertype", "j");
			owner.context.startActivity(i);
		} 
		
		// This is a second if rather than an else, but the two type tests cannot both match, so at
		// most one screen opens. Recruiters also get the name under username.
		if (item.type != null && item.type.length()>0 && item.type.equalsIgnoreCase("recruiter")) {
			Intent i = new Intent(owner.context, RecruiterProfileActivity.class);
			i.putExtra("username", item.name);
			i.putExtra("id", item.userId);
			i.putExtra("usertype", "r");
			owner.context.startActivity(i);
		} 
	}
	
}
