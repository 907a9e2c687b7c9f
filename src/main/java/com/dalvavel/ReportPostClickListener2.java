/*
 * Opens ActivityReportPost with the whole post as the "data" extra and waits for a result under
 * request code 2.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class ReportPostClickListener2 implements View.OnClickListener {
	final ActivityHome activity;

	ReportPostClickListener2(ActivityHome activity, module.wall2.FeedItem post) {
		this.activity = activity;
		this.post = post;
	}

	public void onClick(View v)
	{
		Intent intent = new Intent(activity, com.dalvavel.ActivityReportPost.class);
		intent.putExtra("data", this.post);
		activity.startActivityForResult(intent, 2);
	}

	private final module.wall2.FeedItem post;
}
