/*
 * Opens a profile screen when a member row in the group member list is tapped. The current user's
 * own row opens their own profile; any other row opens a job seeker or recruiter profile, chosen
 * by the member's memberType.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class MemberClickListener2 implements View.OnClickListener {
    final GroupMemberAdapter adapter;
    private final ContactItem member;

    MemberClickListener2(GroupMemberAdapter adapter, ContactItem m) {
        this.adapter = adapter;
        this.member = m;
    }

    @Override
    public void onClick(View v) {

        // The own row is detected by a case-insensitive match between the user id and the
        // adapter's currentUserId. userId must be non-null here.
        if (member.userId.equalsIgnoreCase(adapter.currentUserId)) {
            Intent j = new Intent(adapter.context, ActivityMyProfile.class);
            adapter.context.startActivity(j);

        } else if (member.memberType != null && member.memberType.length() > 0 && member.memberType.equalsIgnoreCase("jobseeker")) {
            // "jobseeker" is passed on as usertype "j", the short code ProfileClickListener
            // checks. isConnected is always "no" whatever msgConn says.
            Intent j = new Intent(adapter.context, ActivityOtherProfile.class);
            j.putExtra("id", member.userId);
            j.putExtra("isConnected", "no");
            j.putExtra("usertype", "j");
            adapter.context.startActivity(j);
        } else if (member.memberType != null && member.memberType.length() > 0 && member.memberType.equalsIgnoreCase("recruiter")) {
            Intent j = new Intent(adapter.context, RecruiterProfileActivity.class);
            j.putExtra("id", member.userId);
            j.putExtra("username", member.name);
            j.putExtra("isConnected", "no");
            j.putExtra("usertype", "r");
            adapter.context.startActivity(j);
        }

    }
}
