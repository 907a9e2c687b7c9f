/*
 * Handles a click on a member row's action button. If the stored user's influencer flag is "0",
 * the member's flag is "1" and the button still reads FOLLOW, it starts a FollowTask for this
 * member. Otherwise, if the member's request is Connect and the button reads CONNECT, it opens
 * ActivityConnectionRequest for a result. Buttons reading FOLLOWING or REQUEST PENDING pass
 * neither test, so clicking them does nothing.
 */
package module.members;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityConnectionRequest;

class ActionClickListener implements View.OnClickListener {
    private final MemberListAdapter.MemberViewHolder holder;
    /**
     * Passed on to FollowTask, which reloads the screen only when this is 0 or more.
     */
    private final int position;
    final MemberListAdapter adapter;
    private final NetworkUser member;

    ActionClickListener(MemberListAdapter adapter, NetworkUser member, MemberListAdapter.MemberViewHolder holder,
                        int position) {
        this.adapter = adapter;
        this.member = member;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // This is the test getView uses to pick the influencer layout, plus a label check, so a
        // row that getView labelled FOLLOWING does not send a second follow.
        if (adapter.viewerStatus != null
                && adapter.viewerStatus.length() > 0
                && adapter.viewerStatus.equalsIgnoreCase("0")
                && member.isInfluencer != null
                && member.isInfluencer.length() > 0
                && member.isInfluencer.equalsIgnoreCase("1")
                && holder.followButton.getText().toString()
                .equalsIgnoreCase("FOLLOW")) {

            // FollowTask is an inner class, so it is created through this adapter instance; the
            // group id and type are the adapter's constructor values.
            adapter.new FollowTask(adapter.activity, adapter.progressBar,
                    adapter.groupId, adapter.groupType, member.userId, position)
                    .execute(new String[0]);

        } else {
            if (member.request.equalsIgnoreCase("Connect")
                    && holder.followButton.getText().toString()
                    .equalsIgnoreCase("CONNECT")) {

                Intent intent = new Intent(adapter.context,
                        ActivityConnectionRequest.class);
                intent.putExtra("username",
                        member.name);
                intent.putExtra("userid",
                        member.userId);
                intent.putExtra("usertype", "j");
                // Uses request code 2, while ProfileClickListener uses 1 for the profile screen;
                // both send usertype "j".
                adapter.activity.startActivityForResult(intent, 2);

            }
        }

    }
}
