/*
 * Opens the profile screen for a tapped contact, using the owning ConnectionListAdapter for its
 * context and for the current user id it cached.
 */
package module.profile2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

/**
 * The click listener that opens the profile of a clicked contact.
 */
class ConnectionClickListener implements View.OnClickListener {
	ConnectionClickListener(ConnectionListAdapter adapter, ContactInfo contact) {
		super();
		this.adapter = adapter;
		this.contact = contact;
	}

	final ConnectionListAdapter adapter;
	private final ContactInfo contact;

	@Override
	public void onClick(View v) {
		// The contact id is compared with the current user's id ignoring case, and a match opens
		// the own-profile screen with no extras. Otherwise only type "jobseeker" goes to
		// ActivityOtherProfile. Every other type, an unexpected one included, opens
		// RecruiterProfileActivity with usertype "r".
		if (contact.id.equalsIgnoreCase(adapter.currentUserId)) {
			Intent intent = new Intent(adapter.context, ActivityMyProfile.class);
			adapter.context.startActivity(intent);
		} else {
			if (contact.type.equalsIgnoreCase("jobseeker")) {
				Intent intent = new Intent(adapter.context, ActivityOtherProfile.class);
				intent.putExtra("id", contact.id);
				intent.putExtra("usertype", "j");
				adapter.context.startActivity(intent);
			} else {
				Intent intent = new Intent(adapter.context, RecruiterProfileActivity.class);
				intent.putExtra("id", contact.id);
				intent.putExtra("username", contact.name);
				intent.putExtra("usertype", "r");
				adapter.context.startActivity(intent);
			}
		}
	}
}
