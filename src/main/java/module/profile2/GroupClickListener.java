/*
 * Starts ActivityGroupWall for one tapped group and passes that group's stored fields as extras.
 */
package module.profile2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityGroupWall;

class GroupClickListener implements View.OnClickListener {
	final GroupAdapter adapter;
	private final ContactData group;

	GroupClickListener(GroupAdapter adapter, ContactData group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		// Extras follow parseGroup's layout: name holds group_id, id holds group_title, type holds
		// group_image, email holds the image width and company holds the image height.
		Intent intent = new Intent(adapter.context, ActivityGroupWall.class);
		intent.putExtra("groupid", group.name);
		intent.putExtra("groupname", group.id);
		intent.putExtra("groupimage", group.type);
		intent.putExtra("width", group.email);
		intent.putExtra("height", group.company);
		adapter.context.startActivity(intent);
	}
}
