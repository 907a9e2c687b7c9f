/*
 * Opens RecruiterProfileActivity for a tapped recruiter row, passing its id, name, connection flag
 * and an empty email. usertype is the item's full searchType string, not a one-letter code like
 * the one ContactClickListener sends.
 */
package module.ai;

import android.content.Intent;
import android.view.View;

import com.dalvavel.RecruiterProfileActivity;

class RecruiterClickListener implements View.OnClickListener {
    final RecruiterAdapter adapter;
    private final MemberItem person;

    RecruiterClickListener(RecruiterAdapter adapter, MemberItem person) {
        this.adapter = adapter;
        this.person = person;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context,
                RecruiterProfileActivity.class);
        i.putExtra("id", person.userId);
        i.putExtra("username", person.userName);
        i.putExtra("usertype", person.searchType);
        i.putExtra("connect", person.isConnected);
        i.putExtra("email", "");
        adapter.context.startActivity(i);
    }
}
