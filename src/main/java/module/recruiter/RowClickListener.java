/*
 * Opens RecruiterProfileActivity with the recruiter's id, name and user type "r" when the row
 * itself is tapped. It sends the same extras as AvatarClickListener, so both routes open the same
 * profile.
 */
package module.recruiter;

import android.content.Intent;
import android.view.View;

import com.dalvavel.RecruiterProfileActivity;

class RowClickListener implements View.OnClickListener{

    final RecruiterAdapter adapter;
    private final Recruiter recruiter;

    RowClickListener(RecruiterAdapter adapter, Recruiter recruiter) {
        this.adapter = adapter;
        this.recruiter = recruiter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, RecruiterProfileActivity.class);
        intent.putExtra("id", recruiter.id);
        intent.putExtra("username", recruiter.recName);
        intent.putExtra("usertype", "r");
        adapter.context.startActivity(intent);
    }
}
