/*
 * Opens ActivityOtherProfile for the clicked member with request code 1, passing the member's
 * userId as "id", isConnected as "no" and usertype as "j". getView attaches this listener to a
 * row's info block, which is hidden on Message rows.
 */
package module.members;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityOtherProfile;

class ProfileClickListener implements View.OnClickListener {
    private final NetworkUser member;
    final MemberListAdapter adapter;

    ProfileClickListener(MemberListAdapter adapter, NetworkUser member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {

        Activity activity = (Activity) adapter.context;
        Intent intent = new Intent(adapter.context, ActivityOtherProfile.class);
        intent.putExtra("id", member.userId);
        intent.putExtra("isConnected", "no");
        intent.putExtra("usertype", "j");
        activity.startActivityForResult(intent, 1);

    }
}
