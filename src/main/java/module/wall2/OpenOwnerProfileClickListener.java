/*
 * Opens the group owner's profile from an invite row, choosing the screen by ownerType and
 * starting it from the adapter's context.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class OpenOwnerProfileClickListener implements View.OnClickListener
{
    final GroupInvitesAdapter adapter;
    private final GroupInvite invite;

    OpenOwnerProfileClickListener(GroupInvitesAdapter paramGroupInvitesAdapter, GroupInvite paramGroupInvite)
    {
        adapter = paramGroupInvitesAdapter;
        invite = paramGroupInvite;
    }

    @Override
    public void onClick(View paramView)
    {
        // "j" in any case opens ActivityOtherProfile with the owner id; "r" opens
        // RecruiterProfileActivity and also passes the owner's name as "username". The two ifs can
        // never both match, and any other type, or a null or empty one, starts nothing.
        if ((invite.ownerType != null) && (invite.ownerType.length() > 0) && (invite.ownerType.equalsIgnoreCase("j")))
        {
            Intent localIntent2 = new Intent(adapter.context, ActivityOtherProfile.class);
            localIntent2.putExtra("id", invite.ownerId);
            localIntent2.putExtra("usertype", "j");
            adapter.context.startActivity(localIntent2);
        }
        if ((invite.ownerType != null) && (invite.ownerType.length() > 0) && (invite.ownerType.equalsIgnoreCase("r")))
        {
            Intent localIntent1 = new Intent(adapter.context, RecruiterProfileActivity.class);
            localIntent1.putExtra("username", invite.owner);
            localIntent1.putExtra("id", invite.ownerId);
            localIntent1.putExtra("usertype", "r");
            adapter.context.startActivity(localIntent1);
        }
    }
}
