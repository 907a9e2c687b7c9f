/*
 * Opens the notification list: a tap starts that activity without finishing the group wall, so
 * Back returns to the wall.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class ClickOpenNotificationList implements View.OnClickListener {
    final ActivityGroupWall activity;

    ClickOpenNotificationList(ActivityGroupWall activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ActivityNotificationList.class));
    }
}
