/*
 * Opens a comment's masterWallUrl through a chooser titled "Choose browser", so the user picks the
 * app each time.
 */
package com.dalvavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import module.wall2.FeedItem;

class OpenLinkChooserClickListener implements OnClickListener {

	final ActivityAllComments.CommentsLoadTask adapter;

	private final FeedItem comment;

	OpenLinkChooserClickListener(final ActivityAllComments.CommentsLoadTask adapter, final FeedItem comment) {

		this.adapter = adapter;

		this.comment = comment;

	}

	@Override
	public void onClick(final View v) {

		// A null or empty url does nothing. The url is trimmed first so surrounding spaces don't
		// end up in the parsed Uri.
		if (comment.masterWallUrl != null && comment.masterWallUrl.length() > 0) {

			final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(comment.masterWallUrl.trim()));

			adapter.activity.startActivity(Intent.createChooser(browserIntent, "Choose browser"));
		}

	}
}
