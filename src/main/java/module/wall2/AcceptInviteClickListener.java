/*
 * Accept-button handler for one invite row. It starts a GroupActionTask with action "acpt" for
 * that invite's group, then removes the row at its bound position from the adapter's list and
 * refreshes it, without waiting for the server reply.
 */
package module.wall2;

import android.view.View;

class AcceptInviteClickListener implements View.OnClickListener
{
    final GroupInvitesAdapter adapter;
    private final GroupInvite invite;
    private final int position;

    AcceptInviteClickListener(GroupInvitesAdapter adapter, GroupInvite paramGroupInvite, int paramInt)
    {
        this.adapter = adapter;
        invite = paramGroupInvite;
        position = paramInt;
    }

    @Override
    public void onClick(View paramView)
    {
        new GroupActionTask(adapter.context, adapter.userId, adapter.userType, invite.groupId, "acpt").execute(new String[0]);
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
