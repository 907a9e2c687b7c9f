/*
 * Click handler that opens a fixed URL in whichever browser the user picks from a chooser, started
 * from the group activity reached through the load task.
 */
package com.dalvavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenUrlClickListener implements View.OnClickListener {
	/**
	 * Must be non-null; it is only trimmed at click time, so surrounding spaces are tolerated.
	 */
	private final String url;
	final ActivityAllCommentsGroup.LoadCommentsTask owner;

	OpenUrlClickListener(ActivityAllCommentsGroup.LoadCommentsTask task, String url) {
		this.owner = task;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		// Open the URL in a browser chosen by the user.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url
		      .trim()));
		owner.group.startActivity(Intent.createChooser(i, "Choose browser"));
	}
}
