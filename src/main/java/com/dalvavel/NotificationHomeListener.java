/*
 * Goes home from the push notification screen. It starts ActivityHome with
 * FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an existing home instance, then
 * finishes this screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class NotificationHomeListener implements View.OnClickListener {
    final ActivityPushNotification notification;

    NotificationHomeListener(ActivityPushNotification activityPushNotification) {
        notification = activityPushNotification;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(notification, ActivityHome.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notification.startActivity(intent);
		notification.finish();
		
	}
}
