/*
 * Marks notifications as read and then shows them: a tap clears the notifications stored in
 * UserDatabase, starts a UserTask for the wall's user, and opens the notification list.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.task.UserTask;
import module.database.UserDatabase;

class ClickMarkNotificationsRead implements View.OnClickListener {
    final ActivityGroupWall activity;

    ClickMarkNotificationsRead(ActivityGroupWall activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserDatabase db = UserDatabase.getInstance(this.activity);
        // The database is opened only for the clear and closed right after it.
        db.open();
        db.clearNotifications();
        db.close();
        new UserTask(this.activity, this.activity.userId, this.activity.accountKey).execute(new String[0]);
        this.activity.startActivity(new Intent(this.activity, ActivityNotificationList.class));
    }
}
