/*
 * Opens GroupMemberActivity when a row's member text is tapped. The group's id, image, name and
 * raw image width and height strings go as extras, the same set the group wall listeners send.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.GroupMemberActivity;

class GroupMemberClickListener implements View.OnClickListener {

    final GroupListAdapter adapter;
    private final GroupItem item;

    GroupMemberClickListener(GroupListAdapter adapter, GroupItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, GroupMemberActivity.class);
        intent.putExtra("groupid", this.item.groupId);
        intent.putExtra("groupimage", this.item.groupImage);
        intent.putExtra("groupname", this.item.groupName);
        intent.putExtra("width", this.item.imageWidth);
        intent.putExtra("height", this.item.imageHeight);

        adapter.context.startActivity(intent);
    }

}
