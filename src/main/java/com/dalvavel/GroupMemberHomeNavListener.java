/*
 * Returns to ActivityHome from the group member screen. Flag 0x4000000 is
 * Intent.FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above an existing home screen, and
 * this screen then finishes itself.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class GroupMemberHomeNavListener implements View.OnClickListener {

    final GroupMemberActivity activity;

    GroupMemberHomeNavListener(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, com.dalvavel.ActivityHome.class);
        intent.setFlags(0x4000000);
        activity.startActivity(intent);
        activity.finish();
    }
}
