/*
 * Opens the notification list: it clears stored notifications in the local user database, hides
 * the badge, shows the notification layout, refreshes user data through UserTask and starts
 * ActivityNotificationList.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.task.UserTask;
import module.database.UserDatabase;

class NotificationOpenClickListener implements View.OnClickListener {

    final ActivityMessage activity;

    NotificationOpenClickListener(ActivityMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserDatabase database = UserDatabase.getInstance(activity);
        // The database is opened before clearNotifications and closed right after it.
        database.open();
        database.clearNotifications();
        database.close();
        activity.notificationBadgeLayout.setVisibility(View.GONE);
        activity.notificationLayout.setVisibility(View.VISIBLE);
        new UserTask(activity, activity.userId, activity.userType).execute(new String[0]);
        Intent notifyIntent = new Intent(activity, ActivityNotificationList.class);
        activity.startActivity(notifyIntent);
    }
}
