/*
 * Reject-button handler for one invite row. It starts a GroupActionTask with action "rejt" for
 * that invite's group, then removes the row at its bound position and refreshes the list, without
 * waiting for the server reply.
 */
package module.wall2;

import android.view.View;

class RejectInviteClickListener implements View.OnClickListener
{
    final GroupInvitesAdapter adapter;
    private final GroupInvite invite;
    private final int position;

    RejectInviteClickListener(GroupInvitesAdapter paramGroupInvitesAdapter, GroupInvite paramGroupInvite, int paramInt)
    {
        adapter = paramGroupInvitesAdapter;
        invite = paramGroupInvite;
        position = paramInt;
    }

    @Override
    public void onClick(View paramView)
    {
        new GroupActionTask(adapter.context, adapter.userId, adapter.userType, invite.groupId, "rejt").execute(new String[0]);
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
