/*
 * On click, resets the bottom tabs so home shows in dark blue while notification and message
 * revert to gray. It then scrolls the wall list back to its top.
 */
package com.dalvavel;

import android.view.View;

	class NotificationTabClickListener implements View.OnClickListener {
		final ActivityHome activity;

		NotificationTabClickListener(ActivityHome activity) {
			this.activity = activity;
		}

		public void onClick(View v) {
			activity.notificationIcon.setImageResource(R.drawable.noti);
			activity.notificationText.setTextColor(activity.getResources().getColor(R.color.gray_text));
			activity.messageText.setTextColor(activity.getResources().getColor(R.color.gray_text));
			activity.messageIcon.setImageResource(R.drawable.msg_new);
			activity.homeText.setTextColor(activity.getResources().getColor(R.color.bluedark));
			activity.homeIcon.setImageResource(R.drawable.homeblue);
			// Even with a zero delay, the scroll is posted to the list's message queue, so it runs
			// after this click handler returns.
			activity.wallList.postDelayed(new ScrollToTopRunnable6(this), 0L);
		}
	}
