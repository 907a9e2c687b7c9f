/*
 * Behaves like ClickOpenMessages: a tap opens the message screen with the wall's userId as
 * "user_id" and its accountKey as "user_type".
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class ClickOpenMessagesAlt implements View.OnClickListener {
    final ActivityGroupWall activity;

    ClickOpenMessagesAlt(ActivityGroupWall activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ActivityMessage.class);
        intent.putExtra("user_id", this.activity.userId);
        intent.putExtra("user_type", this.activity.accountKey);
        this.activity.startActivity(intent);
    }
}
