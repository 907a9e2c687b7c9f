/*
 * Opens GroupMemberActivity for the invite's group from the adapter's context. It passes the group
 * id, image and title as "groupid", "groupimage" and "groupname", and sets "hidepost" to false; of
 * the group-opening handlers, only this one adds that flag.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.GroupMemberActivity;

class OpenGroupMembersClickListener implements View.OnClickListener
{
    final GroupInvitesAdapter adapter;
    private final GroupInvite invite;

    OpenGroupMembersClickListener(GroupInvitesAdapter paramGroupInvitesAdapter, GroupInvite paramGroupInvite)
    {
        adapter = paramGroupInvitesAdapter;
        invite = paramGroupInvite;
    }

    @Override
    public void onClick(View paramView)
    {
        Intent localIntent = new Intent(adapter.context, GroupMemberActivity.class);
        localIntent.putExtra("groupid", invite.groupId);
        localIntent.putExtra("groupimage", invite.groupImage);
        localIntent.putExtra("groupname", invite.title);
        localIntent.putExtra("hidepost", false);
        adapter.context.startActivity(localIntent);
    }
}
