/*
 * Finishes the push notification screen when clicked, with no result and no navigation elsewhere.
 */
package com.dalvavel;

import android.view.View;

class NotificationCloseListener implements View.OnClickListener{
    final ActivityPushNotification notification;

    NotificationCloseListener(ActivityPushNotification activityPushNotification) {
        notification = activityPushNotification;
    }

	@Override
	public void onClick(View v) {
		notification.finish();
	}
}
