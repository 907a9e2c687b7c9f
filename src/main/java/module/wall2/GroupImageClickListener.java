/*
 * Opens ActivityGroupWall when a group image is tapped. The group's id, image, name, width and
 * height go as extras, with width and height passed as the raw strings GroupItem holds.
 * GroupNameClickListener and GroupRowClickListener send the same extras.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityGroupWall;

class GroupImageClickListener implements View.OnClickListener {

    private final GroupItem item;
    final GroupListAdapter adapter;

    GroupImageClickListener(GroupListAdapter adapter, GroupItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, ActivityGroupWall.class);
        intent.putExtra("groupid", this.item.groupId);
        intent.putExtra("groupimage", this.item.groupImage);
        intent.putExtra("groupname", this.item.groupName);
        intent.putExtra("width", this.item.imageWidth);
        intent.putExtra("height", this.item.imageHeight);

        adapter.context.startActivity(intent);

    }

}
