/*
 * Opens ActivityGroupWall when a tap on a group row is not taken by a child view with its own
 * listener. The GroupItem's id, image, name and image size strings are copied into extras.
 * GroupListAdapter attaches this listener to the row view itself.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityGroupWall;

class GroupRowClickListener implements View.OnClickListener {

    private final GroupItem item;
    final GroupListAdapter adapter;

    GroupRowClickListener(GroupListAdapter adapter, GroupItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        Intent intentToGroupWall = new Intent(adapter.context, ActivityGroupWall.class);
        intentToGroupWall.putExtra("groupid", this.item.groupId);
        intentToGroupWall.putExtra("groupimage", this.item.groupImage);
        intentToGroupWall.putExtra("groupname", this.item.groupName);
        intentToGroupWall.putExtra("width", this.item.imageWidth);
        intentToGroupWall.putExtra("height", this.item.imageHeight);

        adapter.context.startActivity(intentToGroupWall);
    }
}
