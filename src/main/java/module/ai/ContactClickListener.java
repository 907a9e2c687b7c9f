/*
 * Opens a profile screen for a tapped contact, chosen by the member's searchType compared without
 * regard to case. "jobseeker" opens ActivityOtherProfile with usertype "j", and "recruiter" opens
 * RecruiterProfileActivity with usertype "r". Any other value does nothing. Both screens receive
 * isConnected and the user id.
 */
package module.ai;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class ContactClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    private final MemberItem person;

    ContactClickListener(ContactAdapter adapter, MemberItem person) {
        this.adapter = adapter;
        this.person = person;
    }

    @Override
    public void onClick(View v) {
        // searchType must be non-null. The two checks cannot both match, so at most one screen
        // starts.
        if (person.searchType.equalsIgnoreCase("jobseeker")) {
            Intent i = new Intent(adapter.context,
                    ActivityOtherProfile.class);
            i.putExtra("isConnected", person.isConnected);
            i.putExtra("id", person.userId);
            i.putExtra("usertype", "j");
            adapter.context.startActivity(i);
        }
        if (person.searchType.equalsIgnoreCase("recruiter")) {
            Intent i = new Intent(adapter.context,
                    RecruiterProfileActivity.class);
            i.putExtra("isConnected", person.isConnected);
            i.putExtra("id", person.userId);
            i.putExtra("usertype", "r");
            adapter.context.startActivity(i);
        }
    }
}
