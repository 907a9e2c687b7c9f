/*
 * Opens the profile of a tapped row in a UserListAdapter, choosing the screen from the user's id
 * and type.
 */
package module.profile2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

/**
 * The item click listener in user list.
 */
class UserItemClickListener implements View.OnClickListener {
	UserItemClickListener(UserListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final UserListAdapter adapter;
	private final int position;

	@Override
	public void onClick(View v) {
		// The item is looked up by position at click time, so it reflects the adapter's list as it
		// is when tapped. The user id is compared with the current user's id ignoring case. Other
		// users are routed by type, and an empty or unknown type opens nothing.
		UserItem item = (UserItem) adapter.items.get(position);
		// self
		if (item.userId.equalsIgnoreCase(adapter.currentUserId)) {
			// The own-profile screen is given the id and usertype "j" here, whereas
			// ConnectionClickListener passes no extras for the same case.
			Intent myProfile = new Intent(adapter.context, ActivityMyProfile.class);
			myProfile.putExtra("id", item.userId);
			myProfile.putExtra("usertype", "j");
			adapter.context.startActivity(myProfile);
		} else {
			// other
			if (item.userType != null && item.userType.length() > 0
					&& item.userType.equalsIgnoreCase("jobseeker")) {
				Intent intent = new Intent(adapter.context, ActivityOtherProfile.class);
				intent.putExtra("id", item.userId);
				intent.putExtra("usertype", "j");
				adapter.context.startActivity(intent);
			} else if (item.userType != null && item.userType.length() > 0
					&& item.userType.equalsIgnoreCase("recruiter")) {
				Intent intent =
						new Intent(adapter.context, RecruiterProfileActivity.class);
				intent.putExtra("username", item.name);
				intent.putExtra("id", item.userId);
				intent.putExtra("usertype", "r");
				adapter.context.startActivity(intent);
			}
		}
	}
}
