/*
 * Tapping the group image opens ActivityGroupWall with the same "groupid", "groupimage" and
 * "groupname" extras as the name handler, so both controls lead to the same wall for an invite.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityGroupWall;

class OpenGroupWallFromImageClickListener implements View.OnClickListener
{
    final GroupInvitesAdapter adapter;
    private final GroupInvite invite;

    OpenGroupWallFromImageClickListener(GroupInvitesAdapter paramGroupInvitesAdapter, GroupInvite paramGroupInvite)
    {
        adapter = paramGroupInvitesAdapter;
        invite = paramGroupInvite;
    }

    @Override
    public void onClick(View paramView)
    {
        Intent localIntent = new Intent(adapter.context, ActivityGroupWall.class);
        localIntent.putExtra("groupid", invite.groupId);
        localIntent.putExtra("groupimage", invite.groupImage);
        localIntent.putExtra("groupname", invite.title);
        adapter.context.startActivity(localIntent);
    }
}
