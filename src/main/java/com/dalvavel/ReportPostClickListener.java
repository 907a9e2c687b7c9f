/*
 * Opens the report screen for one feed item, which is fixed when the listener is made.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.wall2.FeedItem;

	class ReportPostClickListener implements View.OnClickListener {
		final ActivityGroupWall wall;

		private final FeedItem item;

		ReportPostClickListener(ActivityGroupWall groupWallActivity, FeedItem feedItem) {
			this.wall = groupWallActivity;
			item = feedItem;
		}

		@Override
		public void onClick(View v) {
			Intent reportPost = new Intent(wall,
					ActivityReportPost.class);
			// putExtra needs the FeedItem to be Serializable or Parcelable; request code 2 marks
			// the result as a report.
			reportPost.putExtra("data", item);
			wall.startActivityForResult(reportPost, 2);
		}
	}
