package com.dalvavel;

import android.content.Intent;
import android.view.View;

class MessageSecondItemClickListener implements View.OnClickListener {
    final ActivityMessage activity;

    MessageSecondItemClickListener(ActivityMessage a) { activity = a; }

    @Override
    public void onClick(View v) {
        // Needs at least two profiles. The detail opens only if received is not "0" and
        // deleted is "y", ignoring case.
        if (!activity.profiles.get(1).received.equalsIgnoreCase("0")
                && activity.profiles.get(1).deleted.equalsIgnoreCase("y")) {
            Intent intent = new Intent(activity, ActivityInviDetail.class);
            intent.putExtra("data", activity.profiles.get(1));
            activity.startActivity(intent);
        }
    }
}
