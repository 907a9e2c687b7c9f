/*
 * Returns from the group wall to the home screen: a tap starts the home activity with the
 * clear-top flag, then finishes the wall activity.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class ClickGoHome implements View.OnClickListener {
    final ActivityGroupWall activity;

    ClickGoHome(ActivityGroupWall activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(this.activity, ActivityHome.class);
        // Intent.FLAG_ACTIVITY_CLEAR_TOP
        in.setFlags(67108864);
        this.activity.startActivity(in);
        // Finishing here removes the wall even when no home instance sat below it for clear-top to
        // clear back to.
        this.activity.finish();
    }
}
