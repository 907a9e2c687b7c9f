/*
 * Opens a profile when a contact's name is tapped, with the same routing as the photo. A jobseeker
 * goes to the other-user screen with type j, and a recruiter goes to the recruiter screen with its
 * name and type r. Any other type, or an empty or null one, does nothing.
 */
package module.contact;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class NameProfileClickListener implements View.OnClickListener
{

	final ContactAdapter owner;
	private final int position;

	NameProfileClickListener(ContactAdapter owner, int vPosition) {
		this.owner = owner;
		this.position = vPosition;
	}
	
	@Override
	public void onClick(View v) {
		Contact item = owner.contacts.get(position);
	
		if (item.type != null && item.type.length()>0 && item.type.equalsIgnoreCase("jobseeker")) {
			Intent i = new Intent(owner.context, ActivityOtherProfile.class);
			i.putExtra("id", item.userId);
			i.putExtra("usertype", "j");
			owner.context.startActivity(i);
		} 
		
		// This is a separate if, yet the type can match only one of the two strings.
		if (item.type != null && item.type.length()>0 && item.type.equalsIgnoreCase("recruiter")) {
			Intent i = new Intent(owner.context, RecruiterProfileActivity.class);
			i.putExtra("username", item.name);
			i.putExtra("id", item.userId);
			i.putExtra("usertype", "r");
			owner.context.startActivity(i);
		} 
	}
	
}
