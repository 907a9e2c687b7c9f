/*
 * Clears the stored notifications and then opens the notification list. The user database is
 * opened, cleared and closed in that order. A UserTask is then started for the member screen's
 * userId and accountKey before ActivityNotificationList is launched.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.task.UserTask;
import module.database.UserDatabase;

class GroupMemberClearNotificationsClickListener implements View.OnClickListener {

    final GroupMemberActivity activity;

    GroupMemberClearNotificationsClickListener(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserDatabase database = UserDatabase.getInstance(activity);
        database.open();
        database.clearNotifications();
        database.close();
        new UserTask(activity, activity.userId, activity.accountKey).executeTask(new String[0]);
        Intent intent = new Intent(activity, ActivityNotificationList.class);
        activity.startActivity(intent);
    }
}
