/*
 * Click handler that opens a post's masterWallUrl in whichever browser the user picks from a
 * chooser, started from the group activity reached through the load task.
 */
package com.dalvavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import module.wall2.FeedItem;

class ChooseBrowserClickListener implements View.OnClickListener {
	private final FeedItem post;
	final ActivityAllCommentsGroup.LoadCommentsTask owner;

	ChooseBrowserClickListener(ActivityAllCommentsGroup.LoadCommentsTask task, FeedItem post) {
		owner = task;
		this.post = post;
	}

	@Override
	public void onClick(View v) {
		// A null or empty masterWallUrl makes the tap do nothing; the URL is trimmed before
		// parsing so surrounding spaces don't end up in the Uri.
		if (post.masterWallUrl != null && post.masterWallUrl.length() > 0) {
			// Open the post's link in a browser chosen by the user.
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
			      .parse(post.masterWallUrl.trim()));
			owner.group.startActivity(Intent.createChooser(i, "Choose browser"));
		}
	}
}
