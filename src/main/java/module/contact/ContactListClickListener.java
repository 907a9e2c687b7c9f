/*
 * Handles a tap on a ContactListAdapter row by opening a profile screen for that contact. It picks
 * the screen from whether the contact is the signed-in user, and otherwise from the contact's
 * type.
 */
package module.contact;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class ContactListClickListener implements View.OnClickListener
{
	final ContactListAdapter owner;
	private final int position;

	ContactListClickListener(ContactListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// Reads the contact at tap time, so the captured position must still be valid in the
		// adapter's list.
		Contact item = owner.contacts.get(position);
		
		// Compared ignoring case. A match opens the user's own profile with type "j", whatever the
		// row's type.
		if (item.userId.equalsIgnoreCase(owner.currentUserId)) {
			Intent i = new Intent(owner.context, ActivityMyProfile.class);
			i.putExtra("id", item.userId);
			i.putExtra("usertype", "j");
			owner.context.startActivity(i);
		}else if (item.type != null && item.type.length()>0 && item.type.equalsIgnoreCase("jobseeker")) {
			// Other users are routed by type, and unknown types do nothing.
			Intent i = new Intent(owner.context, ActivityOtherProfile.class);
			i.putExtra("id", item.userId);
			i.putExtra("usertype", "j");
			owner.context.startActivity(i);
		} 
		
		else if (item.type != null && item.type.length()>0 && item.type.equalsIgnoreCase("recruiter")) {
			
			// Recruiter profiles also receive the display name under username, with type r.
			Intent i = new Intent(owner.context, RecruiterProfileActivity.class);
			i.putExtra("id", item.userId);
			i.putExtra("username", item.name);
			i.putExtra("usertype", "r");
			owner.context.startActivity(i);
		} 
	}
}
