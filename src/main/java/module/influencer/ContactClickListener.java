/*
 * Opens a profile screen when a contacts row is tapped. The choice of screen comes from the row's
 * FollowerItem. The signed-in user's own row opens their own profile. Type "j" opens the
 * other-member profile, and type "r" opens the recruiter profile with the name added. Rows with
 * any other, empty or null type open nothing.
 */
package module.influencer;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class ContactClickListener implements View.OnClickListener {
    final ContactsAdapter adapter;
    private final FollowerItem contact;

    ContactClickListener(ContactsAdapter adapter, FollowerItem contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(final View view) {
        // ContactsAdapter fills userName from the stored profile's userId, so this compares two
        // ids. The own-profile screen always gets usertype "j", whatever the contact's stored type
        // is.
        if (contact.userId.equalsIgnoreCase(adapter.userName)) {

            Intent next = new Intent(adapter.context, ActivityMyProfile.class);

            next.putExtra("id", contact.userId);

            next.putExtra("usertype",
                    "j");
            adapter.context.startActivity(next);


            // Returning here stops the same tap from also opening an other-member or recruiter
            // screen for the user's own row.
            return;

        }



        // The null and length checks let rows with no type fall through without opening anything.
        if (contact.userType != null
                && contact.userType.length() > 0
                && contact.userType
                .equalsIgnoreCase("j")) {
            Intent next = new Intent(
                    adapter.context,
                    ActivityOtherProfile.class);

            next.putExtra("id", contact.userId);

            next.putExtra(
                    "usertype",
                    "j");
            adapter.context.startActivity(next);
        } else if (contact.userType != null
                && contact.userType.length() > 0
                && contact.userType
                .equalsIgnoreCase("r")) {
            Intent next = new Intent(
                    adapter.context,
                    RecruiterProfileActivity.class);
            next.putExtra("id", contact.userId);

            next.putExtra("username", contact.userName);

            next.putExtra(
                    "usertype",
                    "r");
            adapter.context.startActivity(next);

        }
    }

}
