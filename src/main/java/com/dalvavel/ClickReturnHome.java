/*
 * Goes back to the home screen from the group wall: starts the home activity with the clear-top
 * flag, then finishes the wall.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class ClickReturnHome implements View.OnClickListener {
    final ActivityGroupWall activity;

    ClickReturnHome(ActivityGroupWall activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent newActivity = new Intent(this.activity, ActivityHome.class);
        // Intent.FLAG_ACTIVITY_CLEAR_TOP
        newActivity.setFlags(67108864);
        this.activity.startActivity(newActivity);
        this.activity.finish();
    }
}
