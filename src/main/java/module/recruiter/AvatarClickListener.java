/*
 * Opens RecruiterProfileActivity for the recruiter bound to a row when its avatar is tapped. It
 * passes the recruiter's id and name plus a fixed user type "r", and starts the activity from the
 * adapter's context.
 */
package module.recruiter;

import android.content.Intent;
import android.view.View;

import com.dalvavel.RecruiterProfileActivity;

class AvatarClickListener implements View.OnClickListener{

    final RecruiterAdapter adapter;
    private final Recruiter recruiter;

    AvatarClickListener(RecruiterAdapter adapter, Recruiter recruiter) {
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
