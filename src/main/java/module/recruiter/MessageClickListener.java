/*
 * Starts MessageActivity when a row's message button is tapped, handing over the bound recruiter's
 * id, recipient, name, email and connection flag.
 */
package module.recruiter;

import android.content.Intent;
import android.view.View;

import com.dalvavel.MessageActivity;

class MessageClickListener implements View.OnClickListener{

    private final Recruiter recruiter;
    final RecruiterAdapter adapter;

    MessageClickListener(RecruiterAdapter adapter, Recruiter recruiter) {
        this.adapter = adapter;
        this.recruiter = recruiter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MessageActivity.class);
        intent.putExtra("userid", recruiter.id);
        // The usertype extra comes from the recruiter's recipient field, unlike the profile
        // listeners, which always send "r".
        intent.putExtra("usertype", recruiter.recipient);
        intent.putExtra("username", recruiter.recName);
        intent.putExtra("email", recruiter.email);
        intent.putExtra("connect", recruiter.isConnect);
        adapter.context.startActivity(intent);
    }
}
