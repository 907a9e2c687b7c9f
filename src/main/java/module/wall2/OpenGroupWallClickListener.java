/*
 * Tapping the group name opens ActivityGroupWall for that invite's group. The group id, image and
 * title are passed under "groupid", "groupimage" and "groupname", and the activity is started from
 * the adapter's context.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityGroupWall;

class OpenGroupWallClickListener implements View.OnClickListener
{
    final GroupInvitesAdapter adapter;
    private final GroupInvite invite;

    OpenGroupWallClickListener(GroupInvitesAdapter adapter, GroupInvite paramGroupInvite)
    {
        this.adapter = adapter;
        invite = paramGroupInvite;
    }

    @Override
    public void onClick(View paramView)
    {
        Intent intent = new Intent(adapter.context, ActivityGroupWall.class);
        intent.putExtra("groupid", invite.groupId);
        intent.putExtra("groupimage", invite.groupImage);
        intent.putExtra("groupname", invite.title);
        adapter.context.startActivity(intent);
    }
}
