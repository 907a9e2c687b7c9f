/*
 * Opens the message screen for the wall's user: a tap starts it with the wall's userId under
 * "user_id" and its accountKey under "user_type".
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class ClickOpenMessages implements View.OnClickListener {
    final ActivityGroupWall activity;

    ClickOpenMessages(ActivityGroupWall activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ActivityMessage.class);
        intent.putExtra("user_id", this.activity.userId);
        intent.putExtra("user_type", this.activity.accountKey);
        this.activity.startActivity(intent);
    }
}
