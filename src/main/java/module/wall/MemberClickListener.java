/*
 * Opens the matching profile screen when a member row is tapped. The listener holds the tapped
 * MemberItem and its MemberListAdapter. The adapter's context starts the activity, and its userId
 * decides whether the member is the current user.
 */
package module.wall;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class MemberClickListener implements View.OnClickListener {
    private final MemberItem member;

    MemberClickListener(MemberListAdapter someClass, MemberItem member) {
        outer = someClass;
        this.member = member;
    }

    final MemberListAdapter outer;


    @Override
    public void onClick(View v) {

        // Checked first, so the current user gets their own profile whatever their userType. The
        // id match ignores case.
        if (member.memberId.equalsIgnoreCase(outer.userId)) {
            Intent i = new Intent(outer.context, ActivityMyProfile.class);

            outer.context.startActivity(i);
        } else if (member.userType.equalsIgnoreCase("j") || member.userType.equalsIgnoreCase("jobseeker")) {

            Intent i = new Intent(outer.context, ActivityOtherProfile.class);

            // The member id and a one-letter type go to the profile screen as the "id" and
            // "usertype" extras.
            i.putExtra("id", member.memberId);
            i.putExtra("usertype", "j");

            outer.context.startActivity(i);

        } else {


            // Any userType other than "j" or "jobseeker", including unknown values, opens the
            // recruiter profile with usertype "r".
            Intent intent = new Intent(outer.context, RecruiterProfileActivity.class);
            intent.putExtra("id", member.memberId);
            intent.putExtra("usertype", "r");
            outer.context.startActivity(intent);

        }
    }


}
