/*
 * Opens ActivityMemberPending when a group's pending count is tapped, with the group's id, name,
 * image and image size strings as extras.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMemberPending;

class MemberPendingClickListener implements View.OnClickListener {

    final GroupListAdapter adapter;
    private final GroupItem item;

    MemberPendingClickListener(GroupListAdapter adapter, GroupItem item) {
        this.adapter = adapter;
        this.item = item;
    }


    @Override
    public void onClick(View v) {
        // A null value or "0" does nothing. Any other string, even an empty one, opens the screen,
        // although GroupListAdapter hides the count view when the value is empty.
        if (this.item.memberPending != null && !this.item.memberPending.equalsIgnoreCase("0")) {
            Intent intent = new Intent(adapter.context, ActivityMemberPending.class);
            intent.putExtra("groupid", this.item.groupId);
            intent.putExtra("groupname", this.item.groupName);
            intent.putExtra("groupimage", this.item.groupImage);
            intent.putExtra("width", this.item.imageWidth);
            intent.putExtra("height", this.item.imageHeight);

            adapter.context.startActivity(intent);
        }
    }
}
