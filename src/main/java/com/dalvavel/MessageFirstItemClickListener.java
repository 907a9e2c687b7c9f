package com.dalvavel;

import android.content.Intent;
import android.view.View;

class MessageFirstItemClickListener implements View.OnClickListener {
    final ActivityMessage activity;

    MessageFirstItemClickListener(ActivityMessage a) { activity = a; }

    @Override
    public void onClick(View v) {
        // Needs at least one profile. The detail opens only if received is not "0" and
        // deleted is "y", ignoring case.
        if (!activity.profiles.get(0).received.equalsIgnoreCase("0")
                && activity.profiles.get(0).deleted.equalsIgnoreCase("y")) {
            Intent intent = new Intent(activity, ActivityInviDetail.class);
            intent.putExtra("data", activity.profiles.get(0));
            activity.startActivity(intent);
        }
    }
}
