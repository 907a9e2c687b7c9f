/*
 * Opens the right profile screen when an influencer card is tapped. The member is compared with
 * the viewer held by InfluencerAdapter. The viewer's own card opens their own profile, with only
 * the type passed. Type "j" opens the other-member profile, and every other type opens the
 * recruiter profile. The other two screens get the member's id and type.
 */
package module.influencer;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class InfluencerClickListener implements View.OnClickListener {
    final InfluencerAdapter adapter;
    private final FollowerItem contact;

    InfluencerClickListener(InfluencerAdapter adapter, FollowerItem contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {

        // The id comparison ignores case. When it matches, no id extra is sent, only the user
        // type.
        if (contact.userId.equalsIgnoreCase(adapter.currentUserId)) {

            Intent next = new Intent(adapter.context,
                    ActivityMyProfile.class);

            next.putExtra("usertype",
                    contact.userType);
            adapter.context.startActivity(next);

        } else if (contact.userType
                .equalsIgnoreCase("j")) {

            Intent next = new Intent(adapter.context,
                    ActivityOtherProfile.class);

            next.putExtra("id", contact.userId);

            next.putExtra(
                    "usertype",
                    contact.userType);
            adapter.context.startActivity(next);

        } else {
            // This branch catches every type that is not "j", including "r" and any unrecognised
            // value.
            Intent next = new Intent(adapter.context,
                    RecruiterProfileActivity.class);

            next.putExtra("id", contact.userId);

            next.putExtra(
                    "usertype",
                    contact.userType);
            adapter.context.startActivity(next);
        }

    }
}
